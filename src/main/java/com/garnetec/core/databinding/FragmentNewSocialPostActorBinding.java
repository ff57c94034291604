/*
 * Base binding of the new social post screen: it exposes the seven views the fragment code needs
 * plus the navigationActor variable, while the Impl subclass maps the views and runs the bindings.
 * inflate goes through ViewDataBinding.inflateInternal, which picks the concrete binding for
 * fragment_new_social_post_actor and returns it as this type.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.mentionusers.EditTextWithMentionUser;
import com.garnetec.core.mvna.navigationactors.NewSocialPostActor;

public abstract class FragmentNewSocialPostActorBinding extends ViewDataBinding {
    @NonNull
    public final EditTextWithMentionUser editMessage;
    @NonNull
    public final LinearLayout layoutAddAttach;
    @NonNull
    public final ListView listMembers;
    @NonNull
    public final RecyclerView recyclerAttachments;
    @NonNull
    public final TextView textAttachCount;
    @NonNull
    public final TextView textLoadError;
    @NonNull
    public final TextView textSend;

    @Bindable
    protected NewSocialPostActor mNavigationActor;

    /**
     * _localFieldCount sizes the observable slot table; the Impl passes 4 and hands over the views
     * from its mapped bindings array.
     */
    protected FragmentNewSocialPostActorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditTextWithMentionUser editMessage
            , LinearLayout layoutAddAttach
            , ListView listMembers
            , RecyclerView recyclerAttachments
            , TextView textAttachCount
            , TextView textLoadError
            , TextView textSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editMessage = editMessage;
        this.layoutAddAttach = layoutAddAttach;
        this.listMembers = listMembers;
        this.recyclerAttachments = recyclerAttachments;
        this.textAttachCount = textAttachCount;
        this.textLoadError = textLoadError;
        this.textSend = textSend;
    }

    /**
     * The Impl stores the actor, sets dirty bit 0x10 and requests a rebind.
     */
    public abstract void setNavigationActor(@Nullable NewSocialPostActor navigationActor);

    @Nullable
    public NewSocialPostActor getNavigationActor() {
        return mNavigationActor;
    }

    @NonNull
    public static FragmentNewSocialPostActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewSocialPostActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is forwarded to inflateInternal as given.
        return ViewDataBinding.<FragmentNewSocialPostActorBinding>inflateInternal(inflater, R.layout.fragment_new_social_post_actor, root, attachToRoot, component);
    }
}
