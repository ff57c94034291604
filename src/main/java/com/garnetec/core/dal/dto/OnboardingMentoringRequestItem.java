/*
 * Holds one mentoring request, stored through Realm, that links a user and an author and keeps its
 * type and status as plain strings. Its primary key, compoundKey, is built by DataBaseItemsUtils
 * from id and collectionName, and both setId and setCollectionName rebuild it, so the key follows
 * whichever of the two was set last. The externParams string is mirrored into a transient map that
 * is never stored. setExternParams refreshes the map at once, and getExternParamsMap refills it
 * lazily whenever it is empty.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewShowListener;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

public class OnboardingMentoringRequestItem extends RealmObject
    implements DataBaseItem<OnboardingMentoringRequestItem> {

    /**
     * The constant names are the exact strings that type and status are expected to hold, because
     * getRequestType passes type straight to valueOf.
     */
    public enum MentoringRequestState {pending, accepted, declined}
    public enum MentoringRequestType {trainee, mentor}

    @Ignore
    public static final String STATE_ID_KEY = "status";
    @Ignore
    public static final String TYPE_ID_KEY = "type";
    @Ignore
    public static final String STATE_USER_ID_KEY = "userId";
    @Ignore
    public static final String STATE_AUTHOR_ID_KEY = "authorId";

    @PrimaryKey
    @Getter
    private String compoundKey;

    @Getter
    private String id;

    @Getter
    private Integer userId;

    @Getter
    private Integer authorId;

    @Getter
    @Setter
    private String type;

    @Getter
    @Setter
    private String status;

    @Getter
    @Setter
    private String createdAt;

    @Getter
    @Setter
    private String updatedAt;

    @Getter
    private String collectionName;

    @Getter
    private String externParams;

    @Ignore
    @Getter
    private transient HashMap<String, String> externParamsMap;

    @Ignore
    private transient ExecuteWithParamOnViewClosure<ViewShowListener> addViewShowListener;

    public OnboardingMentoringRequestItem() {
        // The map is created here so that getExternParamsMap can call size() without checking for
        // null.
        externParamsMap = new HashMap<String, String>();
    }

    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.externParams = externParams;
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void setId(@Nonnull String id) {
        this.id = id;
        // If collectionName is still null at this point, the key is built with null, and a later
        // setCollectionName call builds it again with both values.
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.id, this.collectionName);
    }

    @Override
    public void generateCompoundKey() {
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, this.collectionName);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.collectionName = collectionName;
        generateCompoundKey();
    }

    @Override
    public @Nonnull HashMap<String, String> getExternParamsMap() {
        // An empty map causes a rebuild from externParams, so a request with no extern params is
        // parsed again on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return this.externParamsMap;
    }

    @Nonnull
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Nullable
    public Date getUpdatedAtDate() {
        // This returns null whenever DateUtils cannot produce a date from the stored string.
        return DateUtils.parseDate(getUpdatedAt());
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAuthorId() {
        return authorId;
    }
    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    /**
     * valueOf throws IllegalArgumentException for any type other than "trainee" or "mentor", and
     * NullPointerException when type is null.
     */
    public MentoringRequestType getRequestType() {return MentoringRequestType.valueOf(getType()); }

    @Nonnull
    @Override
    public OnboardingMentoringRequestItem getAsRealmObject() {
        // The item is already a RealmObject, so it is returned as it is.
        return this;
    }

}
