/*
 * Runs a screen for writing a new social feed post or editing an existing one, and sends it as a
 * create or update request. initParams reads the launch parameters from jsonDictionary. afterInit
 * sets the localized texts and ties text changes to the send button. onNavigatedTo builds a fresh
 * AttachmentsManager, wires its callbacks and, in edit mode, loads the stored post in the
 * background. savePost builds a JSON body on a background thread, sends it with the user's session
 * and caches the parsed reply. The view learns of every change only through the closures given to
 * the setters, and the savePostActive flag keeps two saves from overlapping.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;

/**
 * Uses the base class's jsonDictionary, localized string lookup, loading flag,
 * collection-not-loaded flag and background executor registration.
 */
public class NewSocialPostActor extends BaseNavigationActor {

    static final String TAG = NewSocialPostActor.class.getSimpleName();

    /**
     * Keys read in initParams. The group value must be a JSON array string. The video flag goes
     * through Boolean.parseBoolean, so any value other than "true" in any letter case gives false.
     */
    public static final String JSON_OBJECT_ID_KEY = "objectId";
    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_NEW_POST_GROUPS = "newPostGroupIds";
    public static final String JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY = "isVideoEnabled";

    /**
     * Only one limit applies at a time; getMaxAttachCount picks 5 when video is supported and 10
     * otherwise.
     */
    private static final int MAX_ATTACH_COUNT = 10; // Поддержка загрузки только 10 файлов
    private static final int MAX_ATTACH_WITH_VIDEO_COUNT = 5; // Поддержка загрузки только 5 файлов с видео

    /**
     * Resolved through getActorLocalizedString; afterInit reads the placeholder key and both
     * attach keys.
     */
    public static final String LOCALIZATION_TITLE_KEY = "Title";
    public static final String LOCALIZATION_EDIT_KEY = "Edit";
    public static final String LOCALIZATION_TEXT_PLACEHOLDER_KEY = "Text.Placeholder";
    public static final String LOCALIZATION_ATTACH_PHOTO_KEY = "AttachPhoto";
    public static final String LOCALIZATION_ATTACH_OR_VIDEO_KEY = "AttachOrVideo";

    /**
     * The post text. Every change to it re-runs changeSendButtonEnabledClosure through the
     * callback added in afterInit, and savePost reads null as an empty string.
     */
    public final ObservableField<String> messageText = new ObservableField<>();

    public final ObservableField<String> messageHint = new ObservableField<>();

    public final ObservableField<String> addAttachButtonText = new ObservableField<>();

    /**
     * attachCount and attachCountText hold the same number, one as an Integer and one as a String;
     * setAttachCount refreshes both from the manager.
     */
    public final ObservableField<Integer> attachCount = new ObservableField<>();

    public final ObservableField<String> attachCountText = new ObservableField<>();

    private String schemaId;

    private String objectId;

    /**
     * Stays null when the key is missing, when its value is exactly "[]", or when parsing fails;
     * savePost sends it only when it is non-empty.
     */
    private List<String> newPostGroupIds; // Группы, для которых создается новый пост

    /**
     * Kept only until attachmentsManager exists; onNavigatedTo passes it to the new manager.
     */
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure;

    /**
     * Attachments the user removed while editing. They are collected here and are only handed to
     * removeAttachments when savePost runs.
     */
    private List<FileAttachment> attachmentsForRemove = new LinkedList<>();

    /**
     * Null until onNavigatedTo, which replaces it with a new instance on each call.
     */
    @Nullable
    private AttachmentsManager attachmentsManager;

    private ExecuteOnViewClosure changeSendButtonEnabledClosure;

    /**
     * Set to true when a save starts. It is cleared on a failed request, before a retry, or when
     * the screen stays open after a success. While it is true, savePost does nothing and
     * savePostAvailable returns false.
     */
    private boolean savePostActive;

    /**
     * When set, a successful save closes the screen instead of resetting it for another post.
     */
    ExecuteOnViewClosure dismissClosure;

    ExecuteOnViewClosure onCollectionLoadedClosure;

    private ExecuteWithParamOnViewClosure<SocialFeedPostItem> onPostSavedClosure;

    private ExecuteOnViewClosure clearPreviewAttachClosure;

    private ExecuteOnViewClosure hideKeyboardClosure;

    /**
     * The post loaded in edit mode, set only when its author is the current user; it stays null
     * for a new post. savePost and savePostAvailable compare the current text and attachments
     * against it.
     */
    private SocialFeedPostItem socialFeedPostItem;

    private boolean supportVideoAttachments;

    /**
     * Registered on the manager only in edit mode, so removed previews are queued in
     * attachmentsForRemove rather than removed at once.
     */
    private ExecuteWithParamOnViewClosure<List<AttachmentPreviewItem>> removeAttachmentClosure = new ExecuteWithParamOnViewClosure<List<AttachmentPreviewItem>>() {
        @Override
        public void execute(@Nullable List<AttachmentPreviewItem> attachmentPreviewItems) {
            for (AttachmentPreviewItem attachmentPreviewItem : attachmentPreviewItems) {
                attachmentsForRemove.add(attachmentPreviewItem.getFileAttachment());
            }
        }
    };

    /**
     * Receives true while the attachment count is below the active limit, meaning more can still
     * be added.
     */
    private ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure;

    /**
     * Returns true only when a schema id is present. A missing object id is not an error and
     * simply leaves the actor in create mode. Example: a group value of ["a","b"] becomes a
     * two-item list.
     */
    @Override
    protected boolean initParams() {
        super.initParams();

        if (jsonDictionary.containsKey(JSON_OBJECT_ID_KEY)) {
            setObjectId(jsonDictionary.get(JSON_OBJECT_ID_KEY));
        }

        boolean requiredParametersAvailable = false;
        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
            requiredParametersAvailable = true;
        } else {
            GarnetecLogger.logError(TAG, "No required parameters");
        }

        // The value is compared as the exact text "[]". A value such as "[ ]" is still parsed, and
        // the empty list that results is then ignored by savePost.
        if (jsonDictionary.containsKey(JSON_NEW_POST_GROUPS) && !jsonDictionary.get
                (JSON_NEW_POST_GROUPS).equals("[]")) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {}.getType();
                newPostGroupIds = gson.fromJson(jsonDictionary.get(JSON_NEW_POST_GROUPS), type);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        if (jsonDictionary.containsKey(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY)) {
            setSupportVideoAttachments(Boolean.parseBoolean(jsonDictionary.get(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY)));
        }

        return requiredParametersAvailable;
    }

    /**
     * With video enabled, the button text becomes the attach-photo string, a space, and the
     * attach-or-video string.
     */
    @Override
    protected void afterInit() {
        messageHint.set(getActorLocalizedString(LOCALIZATION_TEXT_PLACEHOLDER_KEY));
        String attachPhotoText = getActorLocalizedString(LOCALIZATION_ATTACH_PHOTO_KEY);
        if (getSupportVideoAttachments()) {
            attachPhotoText = attachPhotoText.concat(" ").concat(getActorLocalizedString(LOCALIZATION_ATTACH_OR_VIDEO_KEY));
        }
        addAttachButtonText.set(attachPhotoText);

        // Fires on every set of messageText, including sets made from code, so the send button
        // state is recalculated each time.
        messageText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
            }
        });
    }

    /**
     * The manager has to exist before setAttachCount runs, because setAttachCount reads the count
     * from it without a null check.
     */
    @Override
    public void onNavigatedTo() {
        super.onNavigatedTo();
        attachmentsManager = new AttachmentsManager();
        attachmentsManager.setSupportVideoAttachments(getSupportVideoAttachments());
        if (addPreviewAttachClosure != null) {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }

        setAttachCount();
        if (changeSendButtonEnabledClosure != null) {
            changeSendButtonEnabledClosure.execute();
        }

        // On each count change, both count fields and the send button are refreshed and the count
        // icon color is updated. Example: with video support and 4 attachments the closure gets
        // true; with 5 it gets false.
        attachmentsManager.setOnAttachCountChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                setAttachCount();
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
                if (changeAttachCountDrawableColorClosure != null) {
                    changeAttachCountDrawableColorClosure.execute(attachmentsManager.getAttachCount() < getMaxAttachCount());
                }
            }
        });
        // Upload state changes can change allAttachmentsUploaded, so only the send button needs to
        // be recalculated.
        attachmentsManager.setOnAttachStateChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
            }
        });
        // Only edit mode queues removals and fetches the existing post; create mode starts empty.
        if (isEditMode()) {
            attachmentsManager.setRemoveAttachmentClosure(removeAttachmentClosure);
            loadCollectionData(false);
        }
    }

    /**
     * Because the method is synchronized and checks isLoadingData, a call made while a load is
     * running is dropped, not queued. ignoreCache is passed straight to CollectionManager.getItem.
     */
    public synchronized void loadCollectionData(final boolean ignoreCache) {
        if (!isLoadingData() && getObjectId() != null) {
            setIsLoadingData(true);
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    final SocialFeedPostItem item = CollectionManager.getItem(
                            SocialFeedPostItem.class, getSchemaId(), getObjectId(), ignoreCache);
                    // A post is accepted only if its author id equals the signed-in user's id; any
                    // other post is treated as not loaded.
                    if (item != null && item.getAuthorId() != null && item.getAuthorId().equals(
                            AuthenticationManager.getInstance().getUserId())) {
                        setSocialFeedPostItem(item);
                        setActorCollectionDataNotLoaded(false);
                    } else {
                        String errorMessage = "Collection item not loaded. schemaId:"
                                .concat(getSchemaId()).concat(" objectId:")
                                .concat(getObjectId());
                        GarnetecLogger.logError(TAG, errorMessage);
                        setActorCollectionDataNotLoaded(true);
                    }

                    // Runs after both success and failure, and before the loading flag is cleared.
                    // A loadCollectionData call made from inside this closure would therefore be
                    // ignored.
                    if (onCollectionLoadedClosure != null) {
                        onCollectionLoadedClosure.execute();
                    }
                    setIsLoadingData(false);
                }
            });
        }
    }

    /**
     * Does nothing when there is no manager or the count already equals the limit; otherwise it
     * hides the keyboard and passes the limit to selectAttachment.
     */
    public void addAttach() {
        if (attachmentsManager != null && attachmentsManager.getAttachCount() != getMaxAttachCount()) {
            if (hideKeyboardClosure != null) {
                hideKeyboardClosure.execute();
            }

            attachmentsManager.selectAttachment(getMaxAttachCount());
        }
    }

    private int getMaxAttachCount() {
        return getSupportVideoAttachments() ? MAX_ATTACH_WITH_VIDEO_COUNT : MAX_ATTACH_COUNT;
    }

    /**
     * The availability check and the active flag are both evaluated inside this synchronized
     * method, and all the work then runs on a background thread.
     */
    public synchronized void savePost() {
        if (savePostAvailable() && !isSavePostActive()) {
            setSavePostActive(true);
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    // Queued edit-mode removals are applied first, so the attachment list read
                    // next no longer contains them.
                    attachmentsManager.removeAttachments(attachmentsForRemove, null);

                    JsonObject postParams = new JsonObject();
                    // The current attachments are serialized as a list of FileAttachment. When
                    // editing with no attachments left, Gson stores the null as a JSON null, so
                    // the update body names the attachments field with an empty value; a new post
                    // leaves the field out.
                    if (attachmentsManager.getAttachCount() > 0) {
                        List<FileAttachment> fileAttachments = new LinkedList<>();
                        List<AttachmentPreviewItem> previewAttachmentItems = attachmentsManager.getAttachments();
                        for (AttachmentPreviewItem attachmentPreviewItem : previewAttachmentItems) {
                            fileAttachments.add(attachmentPreviewItem.getFileAttachment());
                        }

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<FileAttachment>>() {}.getType();
                        JsonElement je = gson.toJsonTree(fileAttachments, type);
                        postParams.add(SocialFeedPostItem.ATTACHMENTS_FIELD, je);
                    } else if (isEditMode()) {
                        postParams.add(SocialFeedPostItem.ATTACHMENTS_FIELD, null);
                    }

                    String postText = messageText.get();
                    if (postText == null) {
                        postText = "";
                    }

                    // The text goes out for a new post only if it is non-empty, and for an edit
                    // only if it differs from the loaded text. The comparison uses the text before
                    // trimming.
                    if (socialFeedPostItem == null && !postText.isEmpty() || socialFeedPostItem != null && !socialFeedPostItem.getText().equals(postText)) {
                        postText = postText.trim().replaceAll("^\n", "").replaceAll("$\n", "");
                        postParams.addProperty(SocialFeedPostItem.TEXT_FIELD, postText);
                    }

                    if (newPostGroupIds != null && !newPostGroupIds.isEmpty()) {
                        postParams
                                .add(SocialFeedPostItem.GROUP_IDS_FIELD, new Gson()
                                        .toJsonTree(newPostGroupIds)
                                        .getAsJsonArray());
                    }

                    // An update request is built only in edit mode with an object id; every other
                    // case creates a new object.
                    final RestServiceRequest socialPostUpdateRequest;
                    if (isEditMode() && getObjectId() != null) {
                        socialPostUpdateRequest = GarnetecServiceClient
                                .updateCollectionObjectRequest(getSchemaId(), getObjectId(), postParams.toString());
                    } else {
                        socialPostUpdateRequest = GarnetecServiceClient
                                .createCollectionObjectRequest(getSchemaId(), postParams.toString());
                    }
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(socialPostUpdateRequest, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint,
                                                  @Nonnull RestServiceRequestResult requestResult) {
                            // If parsing or caching throws, the error is logged and dataBaseItem
                            // stays null, so onPostSavedClosure then receives null.
                            if (requestResult.getSuccess()) {
                                DataBaseItem dataBaseItem = null;
                                try {
                                    final JsonParser jsonParser = new JsonParser();
                                    JsonElement jsonItem = jsonParser
                                            .parse(requestResult.getResponse());

                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapter(DataBaseItem.class, DataBaseItemsUtils.getDeserializer
                                                    (CollectionType.socialFeedPost, getSchemaId()))
                                            .create();
                                    dataBaseItem = gson.fromJson(jsonItem, DataBaseItem.class);

                                    CollectionManager.saveItemWithUpdateCache(dataBaseItem);
                                } catch (Exception e) {
                                    GarnetecLogger.logError(TAG, e);
                                }

                                attachmentsManager.clearAttachments();
                                if (onPostSavedClosure != null) {
                                    onPostSavedClosure.execute((SocialFeedPostItem) dataBaseItem);
                                }
                                // If a dismiss closure is set, the screen closes. Otherwise it
                                // stays open for another post, with the previews cleared and the
                                // send button re-evaluated.
                                if (dismissClosure != null) {
                                    dismissClosure.execute();
                                } else {
                                    setSavePostActive(false);
                                    clearPreviewAttachClosure.execute();
                                    if (changeSendButtonEnabledClosure != null) {
                                        changeSendButtonEnabledClosure.execute();
                                    }
                                }
                            } else if (requestResult.getResponseCode() != 401) {
                                NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                                        new ErrorDialogButtonClosure() {
                                            @Override
                                            public void onPositive() {
                                                setSavePostActive(false);
                                                savePost();
                                            }

                                            @Override
                                            public void onNegative() {
                                                setSavePostActive(false);
                                                if (changeSendButtonEnabledClosure != null) {
                                                    changeSendButtonEnabledClosure.execute();
                                                }
                                            }
                                        }, socialPostUpdateRequest, requestResult);
                            } else {
                                setSavePostActive(false);
                                if (changeSendButtonEnabledClosure != null) {
                                    changeSendButtonEnabledClosure.execute();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * True only when all of these hold: no save is running, all uploads are done, and there is
     * text or an attachment. In edit mode, the post must also be loaded and either its text or its
     * attachment list must differ. The list check compares items in order using equals. Example:
     * loaded text "Hi" with unchanged attachments gives false while the field reads "Hi", and true
     * once it reads "Hi!".
     */
    public boolean savePostAvailable() {
        final List<FileAttachment> fileAttachments;
        if (isEditMode()) {
            fileAttachments = new LinkedList<>();
            List<AttachmentPreviewItem> previewAttachmentItems = attachmentsManager.getAttachments();
            for (AttachmentPreviewItem attachmentPreviewItem : previewAttachmentItems) {
                if (attachmentPreviewItem != null) {
                    fileAttachments.add(attachmentPreviewItem.getFileAttachment());
                }
            }
        } else {
            fileAttachments = null;
        }

        return !isSavePostActive() && (attachmentsManager == null || attachmentsManager.allAttachmentsUploaded()) && (messageText.get() != null && !messageText.get()
                .isEmpty() || attachmentsManager == null || attachmentsManager.getAttachCount() > 0) && (!isEditMode() || (getSocialFeedPostItem() != null && (!getSocialFeedPostItem().getText()
                .equals(messageText.get()) || !ListUtils.isEqualList(fileAttachments, getSocialFeedPostItem()
                .getAttachmentsList()))));
    }

    /**
     * Works in create mode only; in edit mode it returns at once.
     */
    public void clearAttachments() {
        if (isEditMode()) {
            // На текущий момент только в режиме создания
            return;
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (attachmentsManager != null && attachmentsManager.getAttachCount() > 0) {
                    // removeAttachments receives a separate list holding the attachments present
                    // at this moment.
                    LinkedList<AttachmentPreviewItem> itemToRemove = new LinkedList<>(attachmentsManager.getAttachments());
                    attachmentsManager.removeAttachments(itemToRemove);
                }
            }
        });
    }

    /**
     * Requires a non-null attachmentsManager; it is called only from onNavigatedTo and from the
     * manager's count callback.
     */
    private void setAttachCount() {
        attachCount.set(attachmentsManager.getAttachCount());
        attachCountText.set(String.valueOf(attachmentsManager.getAttachCount()));
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public void setObjectId(@Nonnull String objectId) {
        this.objectId = objectId;
    }

    @Nullable
    public String getObjectId() {
        return objectId;
    }

    public void setClearPreviewAttachClosure(ExecuteOnViewClosure clearPreviewAttachClosure) {
        this.clearPreviewAttachClosure = clearPreviewAttachClosure;
    }

    /**
     * If the manager already exists, the closure goes straight to it and the stored field is left
     * unchanged; otherwise the closure is stored for onNavigatedTo.
     */
    public void setAddPreviewAttachClosure(ExecuteWithParamOnViewClosure addPreviewAttachClosure) {
        if (attachmentsManager != null) {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        } else {
            this.addPreviewAttachClosure = addPreviewAttachClosure;
        }
    }

    @Nullable
    public AttachmentsManager getAttachmentsManager() {
        return attachmentsManager;
    }

    public void setChangeSendButtonEnabledClosure(ExecuteOnViewClosure changeSendButtonEnabledClosure) {
        this.changeSendButtonEnabledClosure = changeSendButtonEnabledClosure;
    }

    public void setSavePostActive(boolean savePostActive) {
        this.savePostActive = savePostActive;
    }

    public boolean isSavePostActive() {
        return savePostActive;
    }

    public void setDismissClosure(ExecuteOnViewClosure dismissClosure) {
        this.dismissClosure = dismissClosure;
    }

    public void setChangeAttachCountDrawableColorClosure(ExecuteWithParamOnViewClosure<Boolean>
                                                                 changeAttachCountDrawableColorClosure) {
        this.changeAttachCountDrawableColorClosure = changeAttachCountDrawableColorClosure;
    }

    public void setOnPostSavedClosure(ExecuteWithParamOnViewClosure<SocialFeedPostItem> onPostSavedClosure) {
        this.onPostSavedClosure = onPostSavedClosure;
    }

    /**
     * Called from the background thread in loadCollectionData.
     */
    final void setSocialFeedPostItem(SocialFeedPostItem socialFeedPostItem) {
        this.socialFeedPostItem = socialFeedPostItem;
    }

    @Nullable
    public SocialFeedPostItem getSocialFeedPostItem() {
        return socialFeedPostItem;
    }

    public void setOnCollectionLoadedClosure(@Nullable ExecuteOnViewClosure onCollectionLoadedClosure) {
        this.onCollectionLoadedClosure = onCollectionLoadedClosure;
    }

    /**
     * An empty object id counts as create mode, the same as a null one.
     */
    public boolean isEditMode() {
        return getObjectId() != null && !getObjectId().isEmpty();
    }

    public void setHideKeyboardClosure(@Nullable ExecuteOnViewClosure hideKeyboardClosure) {
        this.hideKeyboardClosure = hideKeyboardClosure;
    }

    public ExecuteOnViewClosure getHideKeyboardClosure() {
        return hideKeyboardClosure;
    }

    public boolean getSupportVideoAttachments() {
        return supportVideoAttachments;
    }

    public void setSupportVideoAttachments(boolean supportVideoAttachments) {
        this.supportVideoAttachments = supportVideoAttachments;
    }
}
