/*
 * Lets the user pick photos and videos from a gallery picker or the camera, prepares them through
 * crop, trim and compress screens, and uploads each one to the backend with a tracked per-item
 * state. Control runs from selectAttachment to openFileChooser, which asks for permissions and
 * shows the options; chooserCallback then sorts the chosen URIs by MIME type, crops the images and
 * trims the videos, and each prepared file becomes an AttachmentPreviewItem whose upload runs on a
 * background thread. An upload first creates a file record to get an id and then sends the bytes,
 * and a video sends both a preview image and the compressed video. Several steps park a background
 * thread on a private monitor until a screen is dismissed or a request replies. State shared
 * across these paths includes the attachments list, the camera temp-file URIs, the uploadRequests
 * map, which holds in-flight requests and cancel markers, and the static compressVideoLatch.
 */
package com.garnetec.core.attachments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garnetec.core.R;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.FileChooser;
import com.garnetec.core.controls.imagecropper.CropImage;
import com.garnetec.core.controls.imagecropper.CropImageView;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.mvna.navigationactors.ImagesCropActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.UserProfileEditActor;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.VideoTrimmingActor;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.FileUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.MatissePickerActivity;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.VideoUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class AttachmentsManager {

    private static final String TAG = AttachmentsManager.class.getSimpleName();

    /**
     * Keys looked up through LocalizationManager for the labels of the chooser options;
     * openFileChooser and getCameraIntent use the gallery, camera and video camera keys.
     */
    public static final String LOCALIZATION_CHOOSER_TITLE_KEY = "Attachments.ChooserTitle";
    public static final String LOCALIZATION_GALLERY_TITLE_KEY = "Attachments.PhotoGallery";
    public static final String LOCALIZATION_CAMERA_TITLE_KEY = "Attachments.Camera";
    public static final String LOCALIZATION_VIDEO_CAMERA_TITLE_KEY = "Attachments.VideoCamera";

    /**
     * Messages passed to requestPermission when asking for storage access and for camera access.
     */
    private static final String LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY = "Attachments.WriteExternalStorage.Message";
    private static final String LOCALIZATION_CAMERA_MESSAGE_KEY = "Attachments.Camera.Message";

    /**
     * Static, so one latch is shared by every instance, and each new video batch in
     * chooserCallback replaces it. Its count is the number of videos in the batch, and one is
     * counted down after each video has been trimmed and queued. compressVideo awaits it, so no
     * video of a batch is compressed before every video of that batch has passed the trimming
     * screen.
     */
    private static CountDownLatch compressVideoLatch;
    private static final int PERMISSION_STORAGE_REQUEST_CODE = 694;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 696;
    /**
     * Used by getMaxImageSize whenever maxImageSize is still 0; the result is passed to
     * resizeAttachImage for both photos and video preview frames.
     */
    private static final int DEFAULT_MAX_IMAGE_SIZE = 4000;
    /**
     * A bitrate above 1,000,000, or an unknown bitrate, is capped at 1,000,000. The width and
     * height constants are applied by orientation in compressVideo, so the long side is held to
     * 848 and the short side to 478.
     */
    private static final long MAX_VIDEO_BITRATE = 1_000_000L;
    private static final long MAX_VIDEO_WIDTH = 478L;
    private static final long MAX_VIDEO_HEIGHT = 848L;
    /**
     * Passed to VideoTrimmingActor as the longest clip it should produce, 20,000 ms, that is 20
     * seconds.
     */
    private static final long MAX_VIDEO_DURATION_MS = 20_000L;

    /**
     * Timeout set on every create, upload and delete request sent from here.
     */
    private static final int UPLOAD_TIMEOUT = 120;
    /**
     * openAttachment ignores any open that comes within 600 ms of the last accepted one. The time
     * is static, so this debounce spans all instances.
     */
    private static final int ATTACHMENT_CLICK_DELAY_IN_MILLISECONDS = 600;
    private static long lastAttachmentClickTime = 0L;


    /**
     * A copy-on-write list, so background upload threads can add and remove items while other code
     * iterates; an iterator sees the list as it was when it began. getAttachments hands out this
     * same list.
     */
    private List<AttachmentPreviewItem> attachments = new CopyOnWriteArrayList<>();
    /**
     * onAttachCountChangedClosure runs after every add, removal and clear, and when a batch
     * starts. onAttachStateChangedClosure runs after each upload attempt finishes, whatever the
     * outcome.
     */
    private ExecuteOnViewClosure onAttachCountChangedClosure, onAttachStateChangedClosure;
    /**
     * Called with each new item before the item joins the list.
     */
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure;
    /**
     * When set, removeAttachments calls this instead of deleting the files on the server, and then
     * marks the items REMOVED at once.
     */
    private ExecuteWithParamOnViewClosure<List<AttachmentPreviewItem>> removeAttachmentClosure;
    /**
     * 0 means unset; getMaxImageSize turns it into the default.
     */
    private int maxImageSize;


    /**
     * The file URI of the camera's temp photo file and the FileProvider content URI of that file
     * given to the camera app. Picked URIs are compared against both to tell when the temp file
     * may be deleted.
     */
    private Uri cameraCapturedPhotoUri;
    private Uri cameraCapturedPhotoContentUri;


    /**
     * The same pair of URIs for a temp video file written by the camera.
     */
    private Uri cameraCapturedVideoUri;
    private Uri cameraCapturedVideoContentUri;


    /**
     * Keyed by preview item and holding at most one entry per item. A non-null value is the
     * request now in flight for that item. A null value is a cancel marker set by
     * cancelUploadAttachment, and the next create or upload step consumes it. Each entry is
     * removed when its request replies.
     */
    private Map<AttachmentPreviewItem, RestServiceRequest> uploadRequests = Collections.synchronizedMap(new HashMap<AttachmentPreviewItem, RestServiceRequest>());

    private int lastMaxAttachmentCount;
    /**
     * When true, the gallery intent is told to allow videos and a video camera option is offered.
     */
    private boolean supportVideoAttachments = false;
    private String currentRoomId;
    /**
     * False while chooserCallback is preparing and queuing a batch, so allAttachmentsUploaded
     * cannot report true in the middle of a batch.
     */
    private boolean allAttachmentAdded = true;


    /**
     * Without a room id, uploads send a null library id and file names leave out the room part.
     */
    public AttachmentsManager() {
        this.currentRoomId = null;
    }

    /**
     * currentRoomId goes to the server as the library id of each created file, and into the
     * generated file names.
     */
    public AttachmentsManager(@Nullable String currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    /**
     * Blocks the calling thread on the trimming screen, then builds a video attachment and queues
     * its upload. The first frame of the trimmed clip becomes the preview image. The item enters
     * the list before any upload step runs.
     */
    private void prepareAndUploadVideoAttachmentFile(Uri sourceVideoUri) {

        FileAttachment attachment = new FileAttachment();

        Uri videoUri = trimVideo(sourceVideoUri);

        attachment.setTrimmedVideoUri(videoUri);

        // Trimming wrote a new file from a camera capture, so the capture's temp file is no longer
        // needed and both capture URIs are cleared. A picked gallery video is never deleted here.
        if (videoUri != null && !videoUri.equals(sourceVideoUri) && (sourceVideoUri.equals(cameraCapturedVideoUri) || sourceVideoUri.equals(cameraCapturedVideoContentUri))) {
            FileUtils.deleteFile(cameraCapturedVideoUri);
            cameraCapturedVideoUri = null;
            cameraCapturedVideoContentUri = null;
        }


        // A trim that yields no URI adds nothing to the list.
        if (videoUri == null) {
            return;
        }

        attachment.setImageFileByteArray(VideoUtils.getInstance().getFirstImageFromVideo(videoUri, 85));

        // The frame is resized with the same limit that applies to photos.
        attachment.resizeAttachImage(getMaxImageSize());

        attachment.setVideoUri(videoUri);
        attachment.setAttachmentType(FileAttachment.FileAttachmentType.video);

        startUploadAttachmentThread(createAttachmentPreviewItem(attachment));

    }

    /**
     * Wraps cropped image bytes in a photo attachment, resizes it, adds its preview item and
     * queues the upload. A null body is ignored.
     */
    private void prepareAndUploadImageAttachmentFile(byte[] fileBody) {

        if (fileBody != null) {
            FileAttachment attachment = new FileAttachment();
            attachment.setImageFileByteArray(fileBody);
            attachment.resizeAttachImage(getMaxImageSize());
            attachment.setAttachmentType(FileAttachment.FileAttachmentType.photo);
            startUploadAttachmentThread(createAttachmentPreviewItem(attachment));
        }
    }

    /**
     * Reads the clip's size and bitrate and passes them to the overload below.
     */
    @Nullable
    private Uri compressVideo(@Nonnull Uri videoUri) {
        return compressVideo(videoUri, VideoUtils.getInstance().getVideoInfo(videoUri));
    }

    /**
     * First waits on the batch latch, then works out which limits the clip exceeds. When no limit
     * is exceeded it returns the given URI and writes no new file. Otherwise it asks VideoUtils
     * for a compressed copy and blocks until the callback delivers a URI, which may be null. A
     * null URI counts as failure in uploadVideoAttachment.
     */
    @Nullable
    private Uri compressVideo(@Nullable Uri videoUri, VideoUtils.VideoInfo videoInfo) {

        try {
            compressVideoLatch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        if (videoUri == null) {
            return null;
        }

        final Uri[] compressedVideoUri = {null};
        Long maxBitrate = null;
        Long maxWidth = null;
        Long maxHeight = null;

        // Example: a 4,000,000 bitrate clip is capped to 1,000,000; a 600,000 clip keeps
        // maxBitrate null, so its bitrate is not limited.
        if (videoInfo.getBitrate() == null || videoInfo.getBitrate() > MAX_VIDEO_BITRATE) {
            maxBitrate = MAX_VIDEO_BITRATE;
        }

        // The caps follow orientation: the long side is held to 848 and the short side to 478. A
        // 1920x1080 landscape clip gets maxWidth 848 and maxHeight 478. A square clip takes the
        // portrait branch, giving 478 wide and 848 high, and so does a clip missing either side.
        if (videoInfo.getWidth() != null && videoInfo.getHeight() != null && videoInfo.getWidth() > videoInfo.getHeight()) {
            if (videoInfo.getWidth() == null || videoInfo.getWidth() > MAX_VIDEO_HEIGHT) {
                maxWidth = MAX_VIDEO_HEIGHT;
            }
            if (videoInfo.getHeight() == null || videoInfo.getHeight() > MAX_VIDEO_WIDTH) {
                maxHeight = MAX_VIDEO_WIDTH;
            }
        } else {
            if (videoInfo.getWidth() == null || videoInfo.getWidth() > MAX_VIDEO_WIDTH) {
                maxWidth = MAX_VIDEO_WIDTH;
            }
            if (videoInfo.getHeight() == null || videoInfo.getHeight() > MAX_VIDEO_HEIGHT) {
                maxHeight = MAX_VIDEO_HEIGHT;
            }
        }

        // With nothing to cap, the original URI is returned. Later cleanup compares it with the
        // trimmed URI and so keeps the file.
        if (maxBitrate == null && maxWidth == null && maxHeight == null) {
            compressedVideoUri[0] = videoUri;
        } else {
            boolean[] awaitMonitor = {true};
            final Object monitor = new Object();

            // When only one side needs a cap, the other side is sent at the clip's own size.
            // Example: a 400x1280 portrait clip leaves maxWidth null and sets maxHeight to 848, so
            // the request asks for width 400 and height 848. When only the bitrate is capped, both
            // size arguments stay null.
            VideoUtils.getInstance().compressVideo(new VideoUtils.CompressRequest(videoUri, maxWidth == null && maxHeight != null ? videoInfo.getWidth() : maxWidth, maxHeight == null && maxWidth != null ? videoInfo.getHeight() : maxHeight, maxBitrate, new ExecuteWithParamOnViewClosure<Uri>() {
                @Override
                public void execute(@Nullable Uri params) {
                    synchronized (monitor) {
                        compressedVideoUri[0] = params;
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            }));

            // The loop waits until the callback clears the flag. A callback that ran before this
            // block left the flag false, so the wait is skipped. An interrupt is logged and the
            // wait goes on.
            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }

        }

        return compressedVideoUri[0];
    }


    /**
     * Shows the trimming screen as a modal over the root actor, with the 20-second limit, and
     * blocks the caller until the screen is dismissed. It returns whatever trimmed URI the actor
     * holds at that moment, which can be null.
     */
    @Nullable
    private Uri trimVideo(Uri sourceVideoUri) {

        Uri[] trimmedVideoUri = {null};
        boolean[] awaitMonitor = {true};
        final Object monitor = new Object();

        VideoTrimmingActor videoTrimmingActor = new VideoTrimmingActor();

        videoTrimmingActor.setOriginVideoUri(sourceVideoUri);
        videoTrimmingActor.setMaxDuration(MAX_VIDEO_DURATION_MS);

        // Returning true from the listener lets the dismiss go ahead after the result has been
        // copied out.
        videoTrimmingActor.addViewDismissListener(new ViewDismissListener() {
            @Override
            public boolean onDismiss() {

                synchronized (monitor) {
                    trimmedVideoUri[0] = videoTrimmingActor.getTrimmedVideoUri();

                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }

                return true;
            }
        });

        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(videoTrimmingActor);

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return trimmedVideoUri[0];
    }

    /**
     * Starts the crop activity with a 1:1 starting ratio that the user may change, and blocks
     * until the crop activity's result arrives. Returns null unless the result reports
     * success and carries a crop result.
     */
    private Uri cropImage(Uri imageUri) {

        // One-element arrays carry the result and the wait flag out of the callback, which can
        // only capture effectively final locals.
        Uri[] cropImageUri = {null};
        boolean[] awaitMonitor = {true};
        final Object monitor = new Object();

        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        // The lifecycle manager must itself be an AppCompatActivity, or the cast throws before the
        // crop screen starts.
        CropImage.activity(imageUri).setCropShape(CropImageView.CropShape.RECTANGLE).setCropMenuCropButtonTitle(LocalizationManager.getClassLocalizedString(UserProfileEditActor.class, "CropButton")).setAspectRatio(1, 1).setFixAspectRatio(false).setActivityMenuIconColor(Color.WHITE).start((AppCompatActivity) applicationLifecycleManager);

        applicationLifecycleManager.awaitActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
            @Override
            public void execute(Intent data, Boolean isSuccess) {
                synchronized (monitor) {
                    if (isSuccess != null && isSuccess) {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        if (result != null) {
                            cropImageUri[0] = result.getUri();
                        }
                    }
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return cropImageUri[0];

    }


    /**
     * A content URI takes its type from the ContentResolver. Any other URI takes it from the
     * path's extension; for example, a path ending in ".jpg" maps to "image/jpeg". Returns null
     * when neither gives a type, and chooserCallback then drops the file.
     */
    @Nullable
    private String getFileType(Uri pathUri) {
        String fileMimeType = null;

        if (pathUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Context context = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
            ContentResolver contentResolver = context.getContentResolver();
            fileMimeType = contentResolver.getType(pathUri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(pathUri.getPath());
            if (fileExtension != null) {
                fileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            }
        }
        return fileMimeType;
    }

    /**
     * Records the limit and runs the chooser flow on a background thread, because that flow waits
     * for the camera permission answer.
     */
    public void selectAttachment(int maxAttachment) {
        lastMaxAttachmentCount = maxAttachment;
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                openFileChooser(applicationLifecycleManager, maxAttachment);
            }
        });
    }

    /**
     * The upload runs on a background thread, because the create and upload steps block until the
     * server replies. The state closure runs once the upload method returns, after success,
     * failure and cancellation alike.
     */
    public void startUploadAttachmentThread(final AttachmentPreviewItem attachmentPreviewItem) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                switch (attachmentPreviewItem.getFileAttachment().getAttachmentType()) {
                    case photo:
                        uploadPhotoAttachment(attachmentPreviewItem, currentRoomId);
                        break;

                    case video:
                        uploadVideoAttachment(attachmentPreviewItem, currentRoomId);
                        break;
                }

                if (onAttachStateChangedClosure != null) {
                    onAttachStateChangedClosure.execute();
                }
            }
        });
    }

    /**
     * Opens a viewer for an attachment that is already on the server. An uploaded photo opens the
     * photo viewer by its file id. A video opens by URL, in the YouTube player when the URL is
     * recognized as YouTube, or else by its video file id. A photo with no file id yet, or a video
     * with neither a URL nor a video id, opens nothing.
     */
    public void openAttachment(@Nonnull final AttachmentPreviewItem attachmentPreviewItem) {

        BaseNavigationActor actor = null;
        final JsonObject configurationParamsJson = new JsonObject();

        // Example: an accepted click at 1,000 ms makes a click at 1,400 ms return here (400 <
        // 600). The stored time stays at 1,000, so a click at 1,650 ms opens.
        if (SystemClock.elapsedRealtime() - lastAttachmentClickTime < ATTACHMENT_CLICK_DELAY_IN_MILLISECONDS) return;
        lastAttachmentClickTime = SystemClock.elapsedRealtime();

        if (attachmentPreviewItem.getFileAttachment().getAttachmentType() == FileAttachment.FileAttachmentType.photo && attachmentPreviewItem.getFileAttachment().getFileId() != null && !attachmentPreviewItem.getFileAttachment().getFileId().isEmpty()) {
            // The photo viewer receives a single id under the "fileIds" key.
            configurationParamsJson.addProperty("fileIds", attachmentPreviewItem.getFileAttachment().getFileId());
            actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                {
                    setName(PhotoViewerActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }
            });
        } else if (attachmentPreviewItem.getFileAttachment().getAttachmentType() == FileAttachment.FileAttachmentType.video) {
            String videoActorClassName;

            // A URL wins over a video file id when both are present.
            if (attachmentPreviewItem.getFileAttachment().getUrl() != null && !attachmentPreviewItem.getFileAttachment().getUrl().isEmpty()) {
                configurationParamsJson.addProperty("url", attachmentPreviewItem.getFileAttachment().getUrl());
                videoActorClassName = YouTubeVideoPlayerActor.isYouTubeVideo(attachmentPreviewItem.getFileAttachment().getUrl()) ? YouTubeVideoPlayerActor.class.getSimpleName() : VideoPlayerActor.class.getSimpleName();
            } else if (attachmentPreviewItem.getFileAttachment().getVideoFileId() != null && !attachmentPreviewItem.getFileAttachment().getVideoFileId().isEmpty()) {
                configurationParamsJson.addProperty("fileId", attachmentPreviewItem.getFileAttachment().getVideoFileId());
                videoActorClassName = VideoPlayerActor.class.getSimpleName();
            } else {
                return;
            }

            // Both video players are asked to start playing at once.
            configurationParamsJson.addProperty("autoPlay", true);

            ActorConfiguration actorConfiguration = new ActorConfiguration() {
                {
                    setParamsString(configurationParamsJson.toString());
                }
            };
            actorConfiguration.setName(videoActorClassName);
            actor = NavigationActorUtils.getNavigationActor(actorConfiguration);
        }

        // Stays null for a photo without an id, so nothing is presented.
        if (actor != null) {
            GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(actor);
        }


    }

    /**
     * With a removal closure set, the UI is told first, then the items leave the list and are
     * marked REMOVED at once, and no server call is made. Without it, the server delete runs
     * first, and the items stay in the list until the delete finishes.
     */
    public void removeAttachments(final List<AttachmentPreviewItem> attachmentPreviewItems) {
        if (removeAttachmentClosure != null) {
            removeAttachmentClosure.execute(attachmentPreviewItems);
            attachments.removeAll(attachmentPreviewItems);
            for (AttachmentPreviewItem attachmentPreviewItem : attachmentPreviewItems) {
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.REMOVED);
            }
            if (onAttachCountChangedClosure != null) {
                onAttachCountChangedClosure.execute();
            }
        } else {
            // Marking, removal from the list and the count callback all wait for the server reply,
            // whether or not the delete succeeded.
            List<FileAttachment> fileAttachments = new LinkedList<>();
            for (AttachmentPreviewItem attachmentPreviewItem : attachmentPreviewItems) {
                fileAttachments.add(attachmentPreviewItem.getFileAttachment());
            }
            removeAttachments(fileAttachments, new ExecuteOnViewClosure() {
                @Override
                public void execute() {
                    for (AttachmentPreviewItem attachmentPreviewItem : attachmentPreviewItems) {
                        attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.REMOVED);
                    }
                    attachments.removeAll(attachmentPreviewItems);
                    if (onAttachCountChangedClosure != null) {
                        onAttachCountChangedClosure.execute();
                    }
                }
            });
        }
    }

    /**
     * Sends one delete request for all the given attachments from a background thread. Each
     * attachment adds one id: its fileId when present, otherwise its videoFileId, and none when
     * both are empty. The closure runs after the reply, success or not, or at once when there is
     * no id to delete.
     */
    public void removeAttachments(List<FileAttachment> fileAttachments, final ExecuteOnViewClosure onCompleteClosure) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<String> filesIds = new LinkedList<>();
                for (final FileAttachment fileAttachment : fileAttachments) {
                    if (fileAttachment.getFileId() != null && !fileAttachment.getFileId().isEmpty()) {
                        filesIds.add(fileAttachment.getFileId());
                    } else if (fileAttachment.getVideoFileId() != null && !fileAttachment.getVideoFileId().isEmpty()) {
                        filesIds.add(fileAttachment.getVideoFileId());
                    }
                }

                if (!filesIds.isEmpty()) {
                    RestServiceRequest removeFilesRequest = GarnetecServiceClient.deleteFilesRequest(filesIds).setTimeout(UPLOAD_TIMEOUT);
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(removeFilesRequest, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestHandle, @Nonnull RestServiceRequestResult requestResult) {
                            if (onCompleteClosure != null) {
                                onCompleteClosure.execute();
                            }
                        }
                    });
                } else if (onCompleteClosure != null) {
                    onCompleteClosure.execute();
                }
            }
        });

    }

    /**
     * Marks the item REMOVED, stops any pending compression of its video, stops or blocks its
     * network steps, and then removes it through removeAttachments.
     */
    public void cancelUploadAttachment(final AttachmentPreviewItem attachmentPreviewItem) {
        attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.REMOVED);

        // When the video is still the camera capture, its temp file is deleted and the capture
        // URIs cleared.
        if (attachmentPreviewItem.getFileAttachment().getVideoUri() != null) {
            if (attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoUri) || attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoContentUri)) {
                FileUtils.deleteFile(cameraCapturedVideoUri);
                cameraCapturedVideoUri = null;
                cameraCapturedVideoContentUri = null;
            }
            VideoUtils.getInstance().cancelOrIgnoreCompressVideoFile(attachmentPreviewItem.getFileAttachment().getVideoUri());
        }

        // uploadRequests doubles as a cancel marker. A request in flight is cancelled. Otherwise a
        // null entry is stored, and the next createFileInAPi or uploadFileToApi call for this item
        // finds it, removes it and returns without sending. A second cancel finds the marker.
        if (uploadRequests.containsKey(attachmentPreviewItem)) {
            RestServiceRequest request = uploadRequests.get(attachmentPreviewItem);
            if (request != null) {
                request.cancelRequest();
            }
        } else {
            uploadRequests.put(attachmentPreviewItem, null);
        }
        // A single-item list, so the list path of removeAttachments handles the removal.
        LinkedList<AttachmentPreviewItem> removingList = new LinkedList<AttachmentPreviewItem>() {{
            add(attachmentPreviewItem);
        }};
        removeAttachments(removingList);
    }


    /**
     * Shows attachments that already exist on the server. Each image is fetched by file id at
     * imageSize by imageSize through Glide, blocking up to 30 seconds per item. A failed or
     * timed-out fetch is logged and the item is still added, without image bytes. Every item is
     * marked UPLOADED, so it counts as done in allAttachmentsUploaded.
     */
    public void setAttachments(@Nonnull List<FileAttachment> attachments, int imageSize) {

        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        for (FileAttachment fileAttachment : attachments) {
            Uri imageUri = GarnetecServiceClient.getBackendImageUri(fileAttachment.getFileId(), imageSize, imageSize);
            try {
                byte[] imageByteArray = Glide.with(applicationLifecycleManager.getActivity()).as(byte[].class).load(imageUri).submit().get(30, TimeUnit.SECONDS);
                fileAttachment.setImageFileByteArray(imageByteArray);
                fileAttachment.resizeAttachImage(getMaxImageSize());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }

            createAttachmentPreviewItem(fileAttachment).setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
        }
    }


    /**
     * The add closure sees the item before it joins the list. The count closure runs after the
     * list has grown, so getAttachCount already includes the new item.
     */
    private AttachmentPreviewItem createAttachmentPreviewItem(FileAttachment fileAttachment) {
        AttachmentPreviewItem attachmentPreviewItem = new AttachmentPreviewItem(this, fileAttachment);

        if (addPreviewAttachClosure != null) {
            addPreviewAttachClosure.execute(attachmentPreviewItem);
        }

        this.attachments.add(attachmentPreviewItem);

        if (onAttachCountChangedClosure != null) {
            onAttachCountChangedClosure.execute();
        }

        return attachmentPreviewItem;
    }

    /**
     * Creates a server file record unless the attachment already has a file id, then uploads the
     * JPEG bytes. A retry of an item whose create step succeeded reuses the stored id. An item
     * already UPLOADED returns true without sending anything. A null or empty id, which a consumed
     * cancel marker also gives, ends in UPLOADING_ERROR.
     */
    private boolean uploadPhotoAttachment(@Nonnull AttachmentPreviewItem attachmentPreviewItem, @Nullable String roomId) {
        String fileName = generateAttachmentFileName(FileAttachment.FileAttachmentType.photo.toString(), roomId);
        String imageFileId = null;
        boolean success = true;

        if (attachmentPreviewItem.getFileAttachment().getFileId() == null || attachmentPreviewItem.getFileAttachment().getFileId().isEmpty()) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            imageFileId = createFileInAPi(fileName, roomId, attachmentPreviewItem);

            // The returned id is stored even when null, so a later attempt repeats the create
            // step.
            attachmentPreviewItem.getFileAttachment().setFileId(imageFileId);
        } else {
            imageFileId = attachmentPreviewItem.getFileAttachment().getFileId();
        }

        if (attachmentPreviewItem.getUploadAttachmentState() != AttachmentPreviewItem.UploadAttachmentState.UPLOADED) {
            if (imageFileId == null || imageFileId.isEmpty()) {
                success = false;
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
            } else {
                MediaType mediaType = MediaType.parse("image/jpeg; charset=utf-8");
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
                boolean imageUploaded = uploadFileToApi(imageFileId, fileName, attachmentPreviewItem, attachmentPreviewItem.getFileAttachment().getImageFileByteArray(), mediaType);
                if (!imageUploaded) {
                    success = false;
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                } else {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
                }
            }
        }
        return success;
    }

    /**
     * Video uploads need two server files: a preview image and the mp4. Each id is created only
     * when missing. The clip is compressed only if no compressed URI is stored yet. Both files are
     * then uploaded. An item already UPLOADED returns false without sending anything.
     */
    private boolean uploadVideoAttachment(@Nonnull AttachmentPreviewItem attachmentPreviewItem, @Nullable String roomId) {
        Pair<String, String> fileNames = generateVideoAttachmentFileNames(FileAttachment.FileAttachmentType.video.toString(), roomId);
        String thumbFileName = fileNames.first;
        String videoFileName = fileNames.second;
        String imageFileId = null;
        String videoFileId = null;
        boolean success = true;

        if (attachmentPreviewItem.getFileAttachment().getFileId() == null || attachmentPreviewItem.getFileAttachment().getFileId().isEmpty()) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            imageFileId = createFileInAPi(thumbFileName, roomId, attachmentPreviewItem);

            attachmentPreviewItem.getFileAttachment().setFileId(imageFileId);
        } else {
            imageFileId = attachmentPreviewItem.getFileAttachment().getFileId();
        }

        if (attachmentPreviewItem.getFileAttachment().getVideoFileId() == null || attachmentPreviewItem.getFileAttachment().getVideoFileId().isEmpty()) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            videoFileId = createFileInAPi(videoFileName, roomId, attachmentPreviewItem);

            attachmentPreviewItem.getFileAttachment().setVideoFileId(videoFileId);
        } else {
            videoFileId = attachmentPreviewItem.getFileAttachment().getVideoFileId();
        }

        // The compressed URI marks compression as done, so a retry skips compressing and reuses
        // the file it produced.
        if (attachmentPreviewItem.getFileAttachment().getCompressedVideoUri() == null) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            Uri videoUri = compressVideo(attachmentPreviewItem.getFileAttachment().getVideoUri());
            // A cancel sets REMOVED before compression gives up, and that state is kept rather
            // than replaced with an error.
            if (videoUri == null) {
                if (attachmentPreviewItem.getUploadAttachmentState() != AttachmentPreviewItem.UploadAttachmentState.REMOVED) {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                }
                return false;
            } else {
                // The trimmed file is an intermediate copy once compression has produced a
                // different file.
                if (attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri() != null && !attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri().equals(videoUri)) {
                    FileUtils.deleteFile(attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri());
                }
                // A clip that went straight from the camera to compression no longer needs its
                // temp capture file.
                if (!videoUri.equals(attachmentPreviewItem.getFileAttachment().getVideoUri()) && (attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoUri) || attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoContentUri))) {
                    FileUtils.deleteFile(cameraCapturedVideoUri);
                    cameraCapturedVideoUri = null;
                    cameraCapturedVideoContentUri = null;
                }

                attachmentPreviewItem.getFileAttachment().setCompressedVideoUri(videoUri);
                // videoUri now points at the compressed file, and its bytes are the ones read for
                // the upload below.
                attachmentPreviewItem.getFileAttachment().setVideoUri(videoUri);
            }
        }

        if (attachmentPreviewItem.getUploadAttachmentState() != AttachmentPreviewItem.UploadAttachmentState.UPLOADED) {

            if (imageFileId == null || imageFileId.isEmpty() || videoFileId == null || videoFileId.isEmpty()) {
                success = false;
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
            } else {
                MediaType imageMediaType = MediaType.parse("image/jpeg; charset=utf-8");
                MediaType videoMediaType = MediaType.parse("video/mp4; charset=utf-8");
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);

                // The two uploads run one after the other, and the video upload runs even if the
                // preview upload failed. The whole video file is read into a byte array for the
                // request.
                boolean imageUploaded = uploadFileToApi(imageFileId, thumbFileName, attachmentPreviewItem, attachmentPreviewItem.getFileAttachment().getImageFileByteArray(), imageMediaType);
                boolean videoUploaded = uploadFileToApi(videoFileId, videoFileName, attachmentPreviewItem, FileUtils.getFileBodyByteArray(attachmentPreviewItem.getFileAttachment().getVideoUri()), videoMediaType);

                if (!imageUploaded || !videoUploaded) {
                    success = false;
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                } else {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
                    // A compressed copy is deleted once both parts are on the server; a video
                    // that needed none is the trimmed or picked file itself and stays. The
                    // attachment keeps its ids for opening and removal.
                    if (attachmentPreviewItem.getFileAttachment().getCompressedVideoUri() != null && !attachmentPreviewItem.getFileAttachment().getCompressedVideoUri().equals(attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri())) {
                        FileUtils.deleteFile(attachmentPreviewItem.getFileAttachment().getCompressedVideoUri());
                    }
                    // After compression, videoUri no longer matches the capture URIs, so this
                    // cleanup only applies when the capture file itself was uploaded.
                    if (attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoUri) || attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoContentUri)) {
                        FileUtils.deleteFile(cameraCapturedVideoUri);
                        cameraCapturedVideoUri = null;
                        cameraCapturedVideoContentUri = null;
                    }
                }
            }
        } else {
            success = false;
        }


        return success;

    }

    /**
     * Posts a new file record under the given name and library id, then blocks until the reply. A
     * successful reply is parsed as JSON and its "id" member is returned as a string; a failed
     * reply returns null. A cancel marker for the item is consumed instead, and null is returned
     * without sending.
     */
    @Nullable
    private String createFileInAPi(@Nonnull final String fileName, @Nullable String libraryId, @Nonnull final AttachmentPreviewItem attachmentPreviewItem) {
        final boolean[] awaitMonitor = {true};
        final Object monitor = new Object();
        final String[] fileId = {null};

        RestServiceRequest postAttachmentFileRequest = GarnetecServiceClient.postAttachmentFileRequest(fileName, libraryId).setTimeout(UPLOAD_TIMEOUT);

        // Registering the request lets cancelUploadAttachment find and cancel it. The reply
        // removes the entry, so the next step for the same item can register its own request.
        if (!uploadRequests.containsKey(attachmentPreviewItem)) {
            uploadRequests.put(attachmentPreviewItem, postAttachmentFileRequest);
            AuthenticationManager.getInstance().sendRequestWithGarnetecSession(postAttachmentFileRequest, (requestHandle, requestResult) -> {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        JsonObject fileInfoObject = (JsonObject) (new JsonParser()).parse(requestResult.getResponse());
                        fileId[0] = fileInfoObject.get("id").getAsString();
                    }

                    uploadRequests.remove(attachmentPreviewItem);

                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            });

            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
            return fileId[0];
        } else {
            // The entry found here is a cancel marker (a registered request removes itself when it
            // replies), and removing it lets later steps for the item send again.
            uploadRequests.remove(attachmentPreviewItem);
        }

        return null;
    }

    /**
     * Sends the given bytes as the body of an existing server file and blocks until the reply.
     * Returns true only on a successful reply. A cancel marker for the item is consumed, and false
     * is returned without sending.
     */
    private boolean uploadFileToApi(@Nonnull final String fileId, @Nonnull final String fileName, @Nonnull final AttachmentPreviewItem attachmentPreviewItem, @Nonnull final byte[] byteArray, MediaType mediaType) {
        final boolean[] awaitMonitor = {true};
        final Object monitor = new Object();
        final boolean[] successfulUpload = {false};

        RestServiceRequest uploadFileRequest = GarnetecServiceClient.uploadFileRequest(fileId, fileName, byteArray, mediaType).setTimeout(UPLOAD_TIMEOUT);

        if (!uploadRequests.containsKey(attachmentPreviewItem)) {
            uploadRequests.put(attachmentPreviewItem, uploadFileRequest);
            AuthenticationManager.getInstance().sendRequestWithGarnetecSession(uploadFileRequest, new RequestListener() {
                @Override
                public void requestResult(@Nonnull String requestHandle, @Nonnull RestServiceRequestResult requestResult) {
                    synchronized (monitor) {

                        if (requestResult.getSuccess()) {
                            successfulUpload[0] = true;
                        }
                        uploadRequests.remove(attachmentPreviewItem);

                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                }
            });
            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
            return successfulUpload[0];
        } else {
            uploadRequests.remove(attachmentPreviewItem);
        }

        return false;
    }

    /**
     * Builds "Attachment_", then the library id and "_" when there is one, then a yyyyMMdd_HHmmss
     * timestamp, "_" and the type. For a photo without a room this gives
     * Attachment_<timestamp>_photo. The timestamp is in whole seconds, so two photos named in the
     * same second for the same room get the same name.
     */
    private String generateAttachmentFileName(@Nonnull String fileType, @Nullable String libraryId) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StringBuilder fileName = new StringBuilder();

        fileName.append("Attachment");
        if (libraryId != null) {
            fileName.append("_");
            fileName.append(libraryId);
        }

        fileName.append("_");
        fileName.append(timeStamp);
        fileName.append("_");
        fileName.append(fileType);

        return fileName.toString();
    }

    /**
     * Both names share one timestamp. The video name is the base plus ".mp4" and the preview name
     * is the base plus "_preview"; without a room they are Attachment_<timestamp>_video.mp4 and
     * Attachment_<timestamp>_video_preview. The pair holds the preview name first.
     */
    private Pair<String, String> generateVideoAttachmentFileNames(@Nonnull String fileType, @Nullable String libraryId) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StringBuilder fileName = new StringBuilder();

        fileName.append("Attachment");
        if (libraryId != null) {
            fileName.append("_");
            fileName.append(libraryId);
        }

        fileName.append("_");
        fileName.append(timeStamp);
        fileName.append("_");
        fileName.append(fileType);
        String videoFileName = fileName.toString().concat(".mp4");
        fileName.append("_preview");
        String thumbFileName = fileName.toString();

        return new Pair<>(thumbFileName, videoFileName);
    }

    /**
     * Asks for storage permission, then for camera permission, and offers the gallery only with
     * storage access and the camera options only with camera access. One option is launched
     * directly, and its result goes to chooserCallback. Zero or several options go to the
     * FileChooser dialog with the same callback.
     */
    private void openFileChooser(final ApplicationLifecycleManager lifecycleManager, final int maxAttachCount) {

        lifecycleManager.requestPermission(LocalizationManager.getCoreLocalizedString(LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY), Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_STORAGE_REQUEST_CODE, new ExecuteWithParamOnViewClosure<Boolean>() {
            @Override
            public void execute(@Nullable Boolean result) {

                // Blocks inside this callback until the camera permission has been answered.
                boolean isGrantedCameraPermission = requestCameraPermission(lifecycleManager);

                // A null answer counts as denied.
                boolean isGrantedStoragePermission = result != null ? result : false;

                LinkedList<FileChooser.FileChooserItem> fileChooserItems = new LinkedList<>();

                if (isGrantedStoragePermission) {
                    Intent intent = new Intent(lifecycleManager.getActivity(), MatissePickerActivity.class);
                    // The picker may return only the free slots; for example, a limit of 5 with 2
                    // attachments already in the list allows 3.
                    intent.putExtra("selectAttachCount", maxAttachCount - getAttachCount());
                    intent.putExtra("supportVideo", supportVideoAttachments);
                    fileChooserItems.add(new FileChooser.FileChooserItem(LocalizationManager.getCoreLocalizedString(LOCALIZATION_GALLERY_TITLE_KEY), R.drawable.ic_file_chooser_gallery, intent));
                }

                if (isGrantedCameraPermission) {
                    fileChooserItems.addAll(getCameraIntent(lifecycleManager));
                }


                if (fileChooserItems.size() == 1) {
                    lifecycleManager.startIntentForResult(fileChooserItems.get(0).getIntent(), 697, new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                        @Override
                        public void execute(@Nullable Intent intent, @Nullable Boolean success) {
                            chooserCallback.execute(intent, success);
                        }
                    });
                } else {
                    FileChooser fileChooser = new FileChooser();

                    fileChooser.setIntentResultCallback(chooserCallback);

                    fileChooser.setIntents(fileChooserItems);

                    fileChooser.showDialog();
                }
            }
        });

    }

    /**
     * Returns the photo camera option, plus a video camera option when videos are supported,
     * leaving out any action that no installed app can handle. The list can be empty.
     */
    @Nonnull
    private LinkedList<FileChooser.FileChooserItem> getCameraIntent(ApplicationLifecycleManager lifecycleManager) {

        LinkedList<FileChooser.FileChooserItem> fileChooserItems = new LinkedList<>();

        Intent takePictureIntent = createCameraIntent(lifecycleManager, MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent != null) {
            fileChooserItems.add(new FileChooser.FileChooserItem(LocalizationManager.getCoreLocalizedString(LOCALIZATION_CAMERA_TITLE_KEY), R.drawable.ic_file_chooser_camera, takePictureIntent));
        }

        if (supportVideoAttachments) {
            Intent takeVideoIntent = createCameraIntent(lifecycleManager, MediaStore.ACTION_VIDEO_CAPTURE);

            if (takeVideoIntent != null) {
                fileChooserItems.add(new FileChooser.FileChooserItem(LocalizationManager.getCoreLocalizedString(LOCALIZATION_VIDEO_CAMERA_TITLE_KEY), R.drawable.ic_file_chooser_video, takeVideoIntent));
            }
        }

        return fileChooserItems;
    }

    /**
     * Creates an empty temp file in the app's private files directory, keeps its file URI for
     * later size checks and deletion, and gives the camera app a FileProvider content URI for it,
     * with read and write access. The provider authority is the package name. Each call replaces
     * the stored capture URIs of its kind. If the temp file cannot be made, the error is logged
     * and the intent is still returned, without an output location.
     */
    @Nullable
    private Intent createCameraIntent(ApplicationLifecycleManager lifecycleManager, String intentAction) {

        Context context = lifecycleManager.getActivity();

        Intent takePictureIntent = new Intent(intentAction);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(takePictureIntent, 0);
        if (resolveInfo != null) {
            File imageFile = null;
            try {
                String fileName = "outputImage";
                String fileExtension = ".jpg";
                String storageType = Environment.DIRECTORY_PICTURES;

                // Comparing against the same constant the caller passes picks video names, the
                // .mp4 extension and the MediaStore.ACTION_VIDEO_CAPTURE URI fields.
                if (intentAction == MediaStore.ACTION_VIDEO_CAPTURE) {
                    fileName = "outputVideo";
                    fileExtension = ".mp4";
                    storageType = Environment.DIRECTORY_MOVIES;
                }

                // The millisecond time goes into the prefix, and createTempFile adds characters of
                // its own, so each call gets a new file.
                fileName += System.currentTimeMillis();

                imageFile = File.createTempFile(fileName, fileExtension, context.getFilesDir());
                if (imageFile != null) {
                    if (intentAction == MediaStore.ACTION_VIDEO_CAPTURE) {
                        cameraCapturedVideoUri = Uri.fromFile(imageFile);
                    } else {
                        cameraCapturedPhotoUri = Uri.fromFile(imageFile);
                    }
                    Uri imageURI = FileProvider.getUriForFile(context, context.getPackageName(), imageFile);
                    if (intentAction == MediaStore.ACTION_VIDEO_CAPTURE) {
                        cameraCapturedVideoContentUri = imageURI;
                    } else {
                        cameraCapturedPhotoContentUri = imageURI;
                    }
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, imageURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

            } catch (IOException e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        // No app on the device takes the capture, so no option is offered for it.
        return resolveInfo != null ? takePictureIntent : null;
    }

    /**
     * Asks for the camera permission from another background thread and blocks the current thread
     * until the answer arrives. Returns true only when the answer is true.
     */
    @Nonnull
    private boolean requestCameraPermission(final ApplicationLifecycleManager lifecycleManager) {
        final Boolean[] result = {false};
        final Object lockMonitor = new Object();
        final boolean[] awaitLockMonitor = {true};

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                lifecycleManager.requestPermission(LocalizationManager.getCoreLocalizedString(LOCALIZATION_CAMERA_MESSAGE_KEY), Manifest.permission.CAMERA, PERMISSION_CAMERA_REQUEST_CODE, new ExecuteWithParamOnViewClosure<Boolean>() {
                    @Override
                    public void execute(@Nullable Boolean params) {
                        synchronized (lockMonitor) {
                            if (params) {
                                result[0] = true;
                            }

                            awaitLockMonitor[0] = false;
                            lockMonitor.notifyAll();
                        }
                    }
                });
            }
        });

        synchronized (lockMonitor) {
            while (awaitLockMonitor[0]) {
                try {
                    lockMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return result[0];

    }

    /**
     * False only while chooserCallback is preparing a batch.
     */
    public boolean isAllAttachmentAdded() {
        return allAttachmentAdded;
    }

    /**
     * False while a batch is being prepared, and true for an empty list. Otherwise true only when
     * every item is UPLOADED, so an item left in UPLOADING_ERROR, or one marked REMOVED but still
     * waiting for the server delete, makes it false.
     */
    public boolean allAttachmentsUploaded() {

        if (!allAttachmentAdded) {
            return false;
        }

        if (attachments.size() == 0) {
            return true;
        }

        return IterableUtils.matchesAll(attachments, new Predicate<AttachmentPreviewItem>() {
            @Override
            public boolean evaluate(AttachmentPreviewItem object) {
                return object.getUploadAttachmentState() == AttachmentPreviewItem.UploadAttachmentState.UPLOADED;
            }
        });

    }

    public void setOnAttachCountChangedClosure(ExecuteOnViewClosure onAttachCountChangedClosure) {
        this.onAttachCountChangedClosure = onAttachCountChangedClosure;
    }

    public void setOnAttachStateChangedClosure(ExecuteOnViewClosure onAttachStateChangedClosure) {
        this.onAttachStateChangedClosure = onAttachStateChangedClosure;
    }

    /**
     * Empties only the local list. Nothing is deleted on the server, item states are not changed
     * and the removal closure is not called.
     */
    public void clearAttachments() {
        attachments.clear();
        if (onAttachCountChangedClosure != null) {
            onAttachCountChangedClosure.execute();
        }
    }

    public int getAttachCount() {
        return attachments.size();
    }

    /**
     * The live list, not a copy; changes made by callers affect this manager.
     */
    public List<AttachmentPreviewItem> getAttachments() {
        return attachments;
    }

    public void setAddPreviewAttachClosure(ExecuteWithParamOnViewClosure addPreviewAttachClosure) {
        this.addPreviewAttachClosure = addPreviewAttachClosure;
    }

    /**
     * Setting 0 brings back the default on the next call.
     */
    public int getMaxImageSize() {
        if (maxImageSize == 0) {
            maxImageSize = DEFAULT_MAX_IMAGE_SIZE;
        }
        return maxImageSize;
    }

    public void setMaxImageSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public void setSupportVideoAttachments(boolean supportVideoAttachments) {
        this.supportVideoAttachments = supportVideoAttachments;
    }

    public void setRemoveAttachmentClosure(ExecuteWithParamOnViewClosure<List<AttachmentPreviewItem>> removeAttachmentClosure) {
        this.removeAttachmentClosure = removeAttachmentClosure;
    }

    /**
     * Receives the result of the gallery or a camera intent and does all further work on a
     * background thread, because cropping, trimming and compressing block. A failed or cancelled
     * result is ignored.
     */
    ExecuteWithParamsOnViewClosure<Intent, Boolean> chooserCallback = new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
        @Override
        public void execute(@Nullable final Intent data, @Nullable Boolean isSuccess) {

            if (isSuccess != null && isSuccess) {

                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        List<Uri> tempUriArray = new LinkedList<>();
                        List<Uri> uriArray = new LinkedList<>();
                        List<byte[]> imagesFileBody = new LinkedList<>();
                        List<Uri> videoArray = new LinkedList<>();

                        // Sources are tried in order: a single returned URI with a non-empty file,
                        // then the picker's result list, then a non-empty camera photo file, then
                        // a non-empty camera video file. A capture with nothing in it is skipped
                        // because its temp file is still empty. When both capture files hold data,
                        // only the photo is used.
                        if (data != null) {
                            Uri imageUri = data.getData();
                            List<Uri> imagesUri = Matisse.obtainResult(data);
                            if (imageUri != null && FileUtils.getFilSize(imageUri) > 0) {
                                tempUriArray.add(imageUri);
                            } else if (imagesUri != null) {
                                tempUriArray = imagesUri;
                            } else if (cameraCapturedPhotoUri != null && FileUtils.getFilSize(cameraCapturedPhotoUri) > 0) {
                                tempUriArray.add(cameraCapturedPhotoUri);
                            } else if (cameraCapturedVideoUri != null && FileUtils.getFilSize(cameraCapturedVideoUri) > 0) {
                                tempUriArray.add(cameraCapturedVideoUri);
                            }
                        } else {
                            if (cameraCapturedPhotoUri != null && FileUtils.getFilSize(cameraCapturedPhotoUri) > 0) {
                                tempUriArray.add(cameraCapturedPhotoUri);
                            } else if (cameraCapturedVideoUri != null && FileUtils.getFilSize(cameraCapturedVideoUri) > 0) {
                                tempUriArray.add(cameraCapturedVideoUri);
                            }
                        }

                        if (!tempUriArray.isEmpty()) {

                            // Files whose type is unknown, or neither image nor video, are dropped
                            // without notice.
                            for (Uri url : tempUriArray) {
                                String filePathType = getFileType(url);
                                if (filePathType != null && filePathType.toLowerCase().contains("image")) {
                                    uriArray.add(url);
                                } else if (filePathType != null && filePathType.toLowerCase().contains("video")) {
                                    videoArray.add(url);
                                }
                            }

                            // All images of the batch go through one crop screen first. Dismissing
                            // it with no cropped images cancels the whole batch, videos included,
                            // before anything is added.
                            if (!uriArray.isEmpty()) {
                                final boolean[] cancelAttachFiles = {false};

                                boolean[] awaitMonitor = {true};
                                final Object monitor = new Object();

                                final ImagesCropActor imagesCropActor = new ImagesCropActor(uriArray);
                                imagesCropActor.addViewDismissListener(new ViewDismissListener() {
                                    @Override
                                    public boolean onDismiss() {
                                        synchronized (monitor) {
                                            if (imagesCropActor.getImagesFileBody().isEmpty()) {
                                                cancelAttachFiles[0] = true;
                                            } else {
                                                imagesFileBody.addAll(imagesCropActor.getImagesFileBody());
                                            }

                                            // The camera photo's bytes are now in imagesFileBody
                                            // or the batch is cancelled, so the temp file is
                                            // deleted.
                                            if (cameraCapturedPhotoUri != null && (uriArray.contains(cameraCapturedPhotoUri) || cameraCapturedPhotoContentUri != null && uriArray.contains(cameraCapturedPhotoContentUri))) {
                                                FileUtils.deleteFile(cameraCapturedPhotoUri);
                                                cameraCapturedPhotoUri = null;
                                            }

                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                        return true;
                                    }
                                });

                                GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(imagesCropActor);


                                synchronized (monitor) {
                                    while (awaitMonitor[0]) {
                                        try {
                                            monitor.wait();
                                        } catch (InterruptedException e) {
                                            GarnetecLogger.logError(TAG, e);
                                        }
                                    }
                                }

                                if (cancelAttachFiles[0]) {
                                    return;
                                }
                            }

                            // The flag is cleared before any item is added, so
                            // allAttachmentsUploaded stays false until every item of this batch is
                            // queued.
                            allAttachmentAdded = false;
                            if (onAttachCountChangedClosure != null) {
                                onAttachCountChangedClosure.execute();
                            }


                            // Each image becomes an item and queues its own upload, in the order
                            // the crop screen returned them.
                            if (!imagesFileBody.isEmpty()) {
                                for (byte[] fileBody : imagesFileBody) {
                                    prepareAndUploadImageAttachmentFile(fileBody);
                                }
                            }

                            if (!videoArray.isEmpty()) {
                                // The videos are trimmed one after another on this thread, while
                                // compression in their upload threads waits on the latch. Example:
                                // with two videos, the first one's upload may create its server
                                // ids but holds before compressing until the second video's trim
                                // has finished.
                                compressVideoLatch = new CountDownLatch(videoArray.size());
                                for (Uri uri : videoArray) {
                                    prepareAndUploadVideoAttachmentFile(uri);
                                    compressVideoLatch.countDown();
                                }
                            }
                            // Set once every item of the batch is queued; the uploads may still be
                            // running, and allAttachmentsUploaded then reads their states.
                            allAttachmentAdded = true;
                        }
                    }});
            }
        }
    };
}
