/*
 * Robolectric tests for the post editor's attachments against a stub server that can be told to
 * fail requests. Files are picked by answering the gallery intent with a Matisse selection.
 * Uploads go through AttachmentsManager and AttachmentPreviewItem, whose states the tests follow
 * through failure, retry and cancel. Other tests cover when removed files are deleted on the
 * server, the video compression caps chosen by orientation, and the gallery opening directly when
 * the camera is denied. The VideoUtils singleton is swapped by reflection in one test and reset
 * after every test.
 */
package com.garnetec.core.mvna.navigationactors;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.utilities.VideoUtils;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.garnetec.core.mvna.navigationactors.NewSocialPostActorTest.tap;
import static com.garnetec.core.mvna.navigationactors.NewSocialPostActorTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSocialPostAttachmentsTest
{
	/**
	 * Image bytes, decoded once from Base64, used as the content of every photo file in these
	 * tests.
	 */
	private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAIAAAAuKetIAAAAY0lEQVR4nO3PQQkAMAzAwMqpfxWTNRF7HINABFzm7H7dcEEDWtCAFjSgBQ1oQQNa0IAWNKAFDWhBA1rQgBY0oAUNaEEDWtCAFjSgBQ1oQQNa0IAWNKAFDWhBA1rQgBY0oAWPXY+gIMS2lVboAAAAAElFTkSuQmCC", Base64.DEFAULT);
	private StubServer server;
	private Activity activity;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("stubs/server/sample-data.json", 0);
		// Storage and camera are granted so that attaching offers the chooser; the last test
		// denies the camera again.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
	}

	@After
	public void stopServer() throws Exception
	{
		// Clears the replaced VideoUtils singleton so the recording stub of one test is not reused
		// by the next.
		setVideoUtils(null);
		server.stop();
	}

	private NewSocialPostActor open(String params)
	{
		activity = AppHost.launch(server, "NewSocialPostActor", params, "anna", "secret");
		// The actor is reached through the first fragment, which is its actor view.
		return (NewSocialPostActor) ((BaseActorView<?>) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)).getNavigationActor();
	}

	private Uri file(String name, byte[] body) throws Exception
	{
		// Writes the bytes to the app's cache directory and returns a file Uri for it.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream output = new FileOutputStream(file))
		{
			output.write(body);
		}
		return Uri.fromFile(file);
	}

	/** Taps attach, then the chooser's gallery, and picks the files there; returns the gallery's intent. */
	private Intent attach(Uri... picked)
	{
		AppHost.tap(AppHost.findById("layout_add_attach"));
		tap("Gallery");
		// The chooser's gallery is started for a result; answering with the Matisse selection
		// extra makes the screen receive the picked Uris.
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picked))));
		AppHost.settle();
		return gallery.intent;
	}

	private static void failNext(String method, String pathPrefix)
	{
		// Tells the stub server to answer the next single request with this method and path prefix
		// with status 500.
		new RestServiceRequest("POST", "/api/test/failures").setJsonBody("{\"method\":\"" + method + "\",\"pathPrefix\":\"" + pathPrefix + "\",\"count\":1,\"status\":500}")
				.execute(AuthenticationManager.getInstance().getSession());
	}

	private static boolean fileExists(String fileId)
	{
		// The 9 by 9 image request succeeds only while the file exists on the server.
		return new RestServiceRequest("GET", "/api/files/" + fileId + "/image?width=9&height=9").execute(AuthenticationManager.getInstance().getSession()).getSuccess();
	}

	private static JsonArray storedAttachments(String id)
	{
		String record = GarnetecServiceClient.getCollectionObjectRequest("socialFeed", id).execute(AuthenticationManager.getInstance().getSession()).getResponse();
		return JsonParser.parseString(record).getAsJsonObject().getAsJsonArray("attachments");
	}

	private static void setVideoUtils(VideoUtils videoUtils) throws Exception
	{
		// Replaces the private static "instance" field, so code asking VideoUtils for its instance
		// gets the given object.
		Field instance = VideoUtils.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, videoUtils);
	}

	@Test
	public void attachesImagesAndVideoRetriesCancelsAndSends() throws Exception
	{
		open("{\"schemaId\":\"socialFeed\",\"isVideoEnabled\":true}");
		// The first file PUT fails, so one of the three attachments ends in the failed state.
		failNext("PUT", "/api/files/");
		Uri video = file("clip.mp4", new byte[2000]);
		AppHost.registerVideo(activity, video, 640, 360, 8000, 800_000);
		attach(file("a.png", PNG), file("b.png", PNG), video);
		tap("Done");
		tap("Done");
		// The counter shows three attachments.
		assertTrue(AppHost.texts().contains("3"));
		tap("Failed, tap to retry");
		// Tapping the failed preview retries it; send is enabled once every upload has finished.
		waitFor(() -> AppHost.findById("text_send").isEnabled());
		assertTrue(AppHost.findById("text_send").isEnabled());
		// Cancelling one attachment lowers the counter to 2, and post 4 is stored with two
		// attachments, the second a video whose file exists.
		AppHost.tap(AppHost.findById("image_attachment_cancel"));
		assertTrue(AppHost.texts().contains("2"));
		AppHost.tap(AppHost.findById("text_send"));
		JsonArray attachments = storedAttachments("4");
		assertEquals(2, attachments.size());
		assertEquals("video", attachments.get(1).getAsJsonObject().get("attachmentType").getAsString());
		assertTrue(fileExists(attachments.get(1).getAsJsonObject().get("videoFileId").getAsString()));
	}

	@Test
	public void retryReusesCreatedIdsAndCancelBeforeSendingSendsNothing()
	{
		AttachmentsManager manager = open("{\"schemaId\":\"socialFeed\"}").getAttachmentsManager();
		failNext("PUT", "/api/files/");
		FileAttachment photo = new FileAttachment();
		photo.setImageFileByteArray(PNG);
		photo.setAttachmentType(FileAttachment.FileAttachmentType.photo);
		AttachmentPreviewItem item = new AttachmentPreviewItem(manager, photo);
		manager.startUploadAttachmentThread(item);
		waitFor(() -> item.getUploadAttachmentState() == AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
		assertEquals(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR, item.getUploadAttachmentState());
		// The file record was created before the PUT failed, so id "3" is already set.
		assertEquals("3", photo.getFileId());
		// The retry reuses id "3" instead of creating another file record.
		item.onPreviewClick();
		waitFor(() -> item.getUploadAttachmentState() == AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
		assertEquals(AttachmentPreviewItem.UploadAttachmentState.UPLOADED, item.getUploadAttachmentState());
		assertEquals("3", photo.getFileId());
		assertTrue(fileExists("3"));

		FileAttachment cancelledPhoto = new FileAttachment();
		cancelledPhoto.setImageFileByteArray(PNG);
		cancelledPhoto.setAttachmentType(FileAttachment.FileAttachmentType.photo);
		AttachmentPreviewItem cancelled = new AttachmentPreviewItem(manager, cancelledPhoto);
		// Cancelled before it starts, the upload does nothing and the attachment gets no file id.
		manager.cancelUploadAttachment(cancelled);
		manager.startUploadAttachmentThread(cancelled);
		AppHost.settle();
		assertNull(cancelledPhoto.getFileId());
		failNext("POST", "/api/files");
		// The injected POST failure goes to this direct request.
		assertEquals(500, new RestServiceRequest("POST", "/api/files").setJsonBody("{\"fileName\":\"x\"}").execute(AuthenticationManager.getInstance().getSession()).getResponseCode());
	}

	@Test
	public void removingDeletesFilesAtOnceOrInEditModeOnSave() throws Exception
	{
		// In a new post, removing the attachment with file id 1 deletes that file on the server at
		// once, while file 2 stays.
		open("{\"schemaId\":\"socialFeed\"}").getAttachmentsManager().setAttachments(new ArrayList<>(storedAttachmentsAsFiles()), 64);
		AppHost.settle();
		AppHost.tap(AppHost.findById("image_attachment_cancel"));
		waitFor(() -> !fileExists("1"));
		assertTrue(!fileExists("1") && fileExists("2"));

		server.stop();
		// A restarted server brings back file 1 from the data file for the edit-mode half.
		server = StubServer.startFromFile("stubs/server/sample-data.json", 0);
		open("{\"schemaId\":\"socialFeed\",\"objectId\":\"3\"}");
		// When editing post 3, removal keeps file 1 until the post is sent; after sending, file 1
		// is deleted and the post keeps only file 2.
		AppHost.tap(AppHost.findById("image_attachment_cancel"));
		assertTrue(fileExists("1"));
		AppHost.tap(AppHost.findById("text_send"));
		waitFor(() -> !fileExists("1"));
		assertTrue(!fileExists("1") && fileExists("2"));
		assertEquals("2", storedAttachments("3").get(0).getAsJsonObject().get("fileId").getAsString());
	}

	private static List<FileAttachment> storedAttachmentsAsFiles()
	{
		FileAttachment first = new FileAttachment();
		first.setFileId("1");
		first.setAttachmentType(FileAttachment.FileAttachmentType.photo);
		return Arrays.asList(first);
	}

	@Test
	public void videoCapsFollowOrientation() throws Exception
	{
		// A concurrent map, so requests recorded by compressVideo on any thread are seen by the
		// waiting test thread.
		final Map<Uri, VideoUtils.CompressRequest> requests = new ConcurrentHashMap<>();
		// The stub records each compression request instead of compressing.
		setVideoUtils(new VideoUtils()
		{
			@Override
			public void compressVideo(CompressRequest request)
			{
				requests.put(request.getVideoUri(), request);
			}
		});
		open("{\"schemaId\":\"socialFeed\",\"isVideoEnabled\":true}");
		Uri landscape = file("landscape.mp4", new byte[10]);
		Uri portrait = file("portrait.mp4", new byte[10]);
		Uri square = file("square.mp4", new byte[10]);
		AppHost.registerVideo(activity, landscape, 1920, 1080, 5000, 5_000_000);
		AppHost.registerVideo(activity, portrait, 1080, 1920, 5000, 5_000_000);
		AppHost.registerVideo(activity, square, 1000, 1000, 5000, 500_000);
		// A clip whose metadata has no width takes the portrait caps.
		Uri noWidth = file("nowidth.mp4", new byte[10]);
		AppHost.registerVideo(activity, noWidth, 1, 1080, 5000, 500_000);
		// Its width metadata is set to null so the clip has no width.
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, noWidth), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, null);
		attach(landscape, portrait, square, noWidth);
		for (int i = 0; i < 4; i++)
		{
			tap("Done");
		}
		waitFor(() -> requests.size() == 4);
		// Landscape gets 848 by 478 and portrait 478 by 848, both with a 1,000,000 bitrate cap at
		// 5,000,000 source; square and no-width clips at 500,000 get the portrait size and no
		// bitrate cap.
		assertCaps(requests.get(landscape), 848L, 478L, 1_000_000L);
		assertCaps(requests.get(portrait), 478L, 848L, 1_000_000L);
		assertCaps(requests.get(square), 478L, 848L, null);
		assertCaps(requests.get(noWidth), 478L, 848L, null);
	}

	private static void assertCaps(VideoUtils.CompressRequest request, Long width, Long height, Long bitrate)
	{
		// Comparing as lists shows all three values when one differs.
		assertEquals(Arrays.asList(width, height, bitrate), Arrays.asList(request.getMaxWidth(), request.getMaxHeight(), request.getMaxBitrate()));
	}

	@Test
	public void galleryOpensDirectlyAsTheOnlyOptionUpToTheMaximumCount()
	{
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		AttachmentsManager manager = open("{\"schemaId\":\"socialFeed\"}").getAttachmentsManager();
		AppHost.tap(AppHost.findById("layout_add_attach"));
		ShadowActivity.PermissionsRequest camera = shadowOf(activity).getLastRequestedPermission();
		// The camera request is answered with a denial, so the gallery opens straight away without
		// the chooser.
		activity.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		AppHost.settle();
		assertNull(AppHost.findByText("Gallery"));
		Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.garnetec.core.utilities.MatissePickerActivity", gallery.getComponent().getClassName());
		// With nothing attached it allows 10, and video is not offered for these params.
		assertEquals(10, gallery.getIntExtra("selectAttachCount", 0));
		assertEquals(false, gallery.getBooleanExtra("supportVideo", true));

		List<FileAttachment> ten = new ArrayList<>();
		for (int i = 0; i < 10; i++)
		{
			ten.add(storedAttachmentsAsFiles().get(0));
		}
		manager.setAttachments(ten, 64);
		// Drains the started activities so the last check sees only what the final tap starts.
		while (shadowOf(activity).getNextStartedActivityForResult() != null)
		{
		}
		AppHost.tap(AppHost.findById("layout_add_attach"));
		// With ten attachments, tapping attach starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
