/*
 * Holds an onboarding plan stored through Realm: its title, description, user ids, image, start
 * date and course type. The course type is stored as the enum name in a string, and a missing
 * value reads back as onboarding. The changed flag is transient and @Ignore, so it never survives
 * a reload.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

public class OnboardingPlanItem extends RealmObject {

    public static final String ID_KEY = "id";

    @PrimaryKey
    @Getter
    @Setter
    private String id;

    @Getter
    @Setter
    private String title;

    @Getter
    @Setter
    private String description;

    @Getter
    @Setter
    private RealmList<Integer> userIds;

    @Setter
    @Ignore
    private transient boolean changed;

    @Getter
    @Setter
    private String imageFileId;

    @Getter
    @Setter
    private Date startedAt;

    /**
     * This field has no Lombok accessors; setType and getType convert between the stored name and
     * the CourseTypes enum.
     */
    private String type;

    @Getter
    @Setter
    private String subtitle;

    public OnboardingPlanItem() {
        this.userIds = new RealmList<>();
        changed = false;
    }

    public boolean getChanged() {
        return changed;
    }

    public void setType(OnboardingTaskListActor.CourseTypes type) {
        this.type = type.name();
    }

    public OnboardingTaskListActor.CourseTypes getType() {
        // A null type gives the onboarding course type, while a non-null name that matches no
        // constant throws IllegalArgumentException.
        return type == null ? OnboardingTaskListActor.CourseTypes.onboarding : OnboardingTaskListActor.CourseTypes.valueOf(type);
    }
}
