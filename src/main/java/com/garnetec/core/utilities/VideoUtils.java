/*
 * Works on device videos given by Uri through one shared instance. getVideoInfo reads the
 * metadata, and both trimVideo and transcode begin with it to learn the duration, bitrate and
 * rotation. trimVideo copies samples of every track up to a time limit into a temporary MP4 in the
 * cache folder. compressVideo runs transcode on a ThreadExecutorManager thread; transcode decodes
 * the first video track, scales each frame, encodes it as AVC and then copies the first audio
 * track unchanged. Two concurrent sets on the instance link compressVideo with
 * cancelOrIgnoreCompressVideoFile: a Uri marked in canceledVideos stops the transcode loop, and
 * the callback then gets null.
 */
package com.garnetec.core.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Video files on the device: their size, length and bitrate and their first frame (read with
 * MediaMetadataRetriever), trimming to a length and compression to smaller frames and bitrate
 * (with Android's MediaExtractor, MediaCodec and MediaMuxer).
 */
public class VideoUtils
{
	private final static String TAG = VideoUtils.class.getSimpleName();
	/**
	 * Compressed output is encoded as AVC whatever the source codec is.
	 */
	private static final String OUTPUT_MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
	/**
	 * Bits per second, used when neither the request nor the source metadata gives a bitrate.
	 */
	private static final long DEFAULT_BITRATE = 1_000_000L;
	private static final int FRAME_RATE = 30;
	/**
	 * Each dequeue in the transcode loop waits at most 10 ms, so the cancel check comes round
	 * again between waits.
	 */
	private static final long TIMEOUT_US = 10_000L;

	private static VideoUtils instance;

	/**
	 * Holds the Uris with a compression queued or running. A cancel is recorded only for these, so
	 * cancelling an idle Uri leaves no mark that could spoil a later compression.
	 */
	private final Set<Uri> compressingVideos = ConcurrentHashMap.newKeySet();
	/**
	 * Marks Uris to stop and Uris whose compression threw. transcode polls this set on each loop
	 * step, and compressVideo's runnable removes the entry at the end, taking its presence as
	 * failure.
	 */
	private final Set<Uri> canceledVideos = ConcurrentHashMap.newKeySet();

	/**
	 * Both sets live on the instance, so a cancel reaches only compressions started through the
	 * same instance returned here.
	 */
	public static synchronized VideoUtils getInstance()
	{
		if (instance == null)
		{
			instance = new VideoUtils();
		}
		return instance;
	}

	private static Context getContext()
	{
		return GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
	}

	/**
	 * Width and height as the video is shown (its rotation applied), bitrate in bits per second,
	 * duration in ms; each null when unknown.
	 */
	public static class VideoInfo
	{
		private final Long width;
		private final Long height;
		private final Long bitrate;
		private final Long duration;
		private final int rotation;

		VideoInfo(Long width, Long height, Long bitrate, Long duration, int rotation)
		{
			// At 90 or 270 degrees the stored frame's sides are swapped: a 1920x1080 stream with
			// rotation 90 reports width 1080 and height 1920.
			boolean turned = rotation == 90 || rotation == 270;
			this.width = turned ? height : width;
			this.height = turned ? width : height;
			this.bitrate = bitrate;
			this.duration = duration;
			// The raw degrees are kept for the muxer's orientation hint and so that transcode can
			// map the caps back to stored frames.
			this.rotation = rotation;
		}

		public Long getWidth()
		{
			return width;
		}

		public Long getHeight()
		{
			return height;
		}

		public Long getBitrate()
		{
			return bitrate;
		}

		public Long getDuration()
		{
			return duration;
		}
	}

	/**
	 * A compression: the frames are scaled down to fit maxWidth x maxHeight (as shown), the
	 * bitrate held to maxBitrate; a null cap leaves that value as it is. The callback gets the
	 * compressed file, or null when it failed or was cancelled.
	 */
	public static class CompressRequest
	{
		private final Uri videoUri;
		private final Long maxWidth;
		private final Long maxHeight;
		private final Long maxBitrate;
		private final ExecuteWithParamOnViewClosure<Uri> callback;

		public CompressRequest(Uri videoUri, Long maxWidth, Long maxHeight, Long maxBitrate, ExecuteWithParamOnViewClosure<Uri> callback)
		{
			this.videoUri = videoUri;
			this.maxWidth = maxWidth;
			this.maxHeight = maxHeight;
			this.maxBitrate = maxBitrate;
			this.callback = callback;
		}

		public Uri getVideoUri()
		{
			return videoUri;
		}

		public Long getMaxWidth()
		{
			return maxWidth;
		}

		public Long getMaxHeight()
		{
			return maxHeight;
		}

		public Long getMaxBitrate()
		{
			return maxBitrate;
		}
	}

	public VideoInfo getVideoInfo(Uri videoUri)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(getContext(), videoUri);
			String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
			// Each value goes through toLong, so a missing or non-numeric entry becomes null
			// instead of failing the whole read.
			return new VideoInfo(toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
					toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
					toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)),
					toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
					rotation == null ? 0 : Integer.parseInt(rotation));
		}
		catch (RuntimeException e)
		{
			// Ends here when the source can't be opened or the rotation is not a number. A
			// VideoInfo with all values null is returned instead of null, so trimVideo can call
			// its getters without a check.
			GarnetecLogger.logError(TAG, e);
			return new VideoInfo(null, null, null, null, 0);
		}
		finally
		{
			// Runs on every path, including the returns inside the try.
			release(retriever);
		}
	}

	/**
	 * The first frame as JPEG bytes of the given quality (0-100); null when it can't be read.
	 */
	public byte[] getFirstImageFromVideo(Uri videoUri, int quality)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(getContext(), videoUri);
			// With one argument, getFrameAtTime picks a sync frame near time 0, so the image is
			// one at or near the start.
			Bitmap frame = retriever.getFrameAtTime(0);
			if (frame == null)
			{
				return null;
			}
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			// A quality outside 0-100 makes Bitmap.compress throw IllegalArgumentException, which
			// the catch turns into null.
			frame.compress(Bitmap.CompressFormat.JPEG, quality, output);
			return output.toByteArray();
		}
		catch (RuntimeException e)
		{
			GarnetecLogger.logError(TAG, e);
			return null;
		}
		finally
		{
			release(retriever);
		}
	}

	/**
	 * The video cut to its first maxDuration ms, as a new file; the video itself when it is not
	 * longer; null when it can't be cut. Blocks: call it off the UI thread.
	 */
	public Uri trimVideo(Uri videoUri, long maxDuration)
	{
		VideoInfo videoInfo = getVideoInfo(videoUri);
		// With an unknown duration the file is always cut. With maxDuration 15000, a 12000 ms
		// video returns the input Uri itself, not a copy.
		if (videoInfo.getDuration() != null && videoInfo.getDuration() <= maxDuration)
		{
			return videoUri;
		}
		MediaExtractor extractor = new MediaExtractor();
		MediaMuxer muxer = null;
		File output = null;
		try
		{
			output = File.createTempFile("trimmed", ".mp4", getContext().getCacheDir());
			extractor.setDataSource(getContext(), videoUri, null);
			muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
			muxer.setOrientationHint(videoInfo.rotation);
			int[] muxerTracks = new int[extractor.getTrackCount()];
			// At least 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE any track declares, so that
			// one buffer fits every sample of every track.
			int bufferSize = 1 << 20;
			// Every track is selected and added. muxerTracks maps each extractor track index to
			// the muxer's index, since the two need not match.
			for (int track = 0; track < extractor.getTrackCount(); track++)
			{
				MediaFormat format = extractor.getTrackFormat(track);
				extractor.selectTrack(track);
				muxerTracks[track] = muxer.addTrack(format);
				if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
				{
					bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
				}
			}
			// All tracks have to be added before start, and samples can be written only after it.
			muxer.start();
			ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			int size;
			while ((size = extractor.readSampleData(buffer, 0)) >= 0)
			{
				// Sample times are in microseconds and maxDuration is in milliseconds, hence the
				// factor 1000. With 15000, samples up to 15,000,000 µs are kept; later ones are
				// skipped but still read, so the loop runs to the end of the file.
				if (extractor.getSampleTime() <= maxDuration * 1000)
				{
					// Of the sample flags, only the sync flag is carried over, as the muxer's
					// key-frame flag.
					info.set(0, size, extractor.getSampleTime(), (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
					muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
				}
				extractor.advance();
			}
			muxer.stop();
			return Uri.fromFile(output);
		}
		catch (Exception e)
		{
			// Any failure, from creating the temporary file through muxing, deletes the partial
			// file and gives null.
			GarnetecLogger.logError(TAG, e);
			if (output != null)
			{
				output.delete();
			}
			return null;
		}
		finally
		{
			extractor.release();
			// The muxer is still null when a failure came before it was created.
			if (muxer != null)
			{
				muxer.release();
			}
		}
	}

	/**
	 * Compresses on a background thread; the request's callback gets the result there.
	 */
	public void compressVideo(final CompressRequest request)
	{
		// Marked before the work is submitted, so a cancel that arrives before the thread starts
		// is still recorded.
		compressingVideos.add(request.getVideoUri());
		ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
		{
			@Override
			public void run()
			{
				File output = null;
				try
				{
					output = File.createTempFile("compressed", ".mp4", getContext().getCacheDir());
					// transcode returns normally both on completion and on cancel; the canceled
					// set tells the two apart below.
					transcode(request, output);
				}
				catch (Exception e)
				{
					GarnetecLogger.logError(TAG, e);
					// A failure is marked like a cancel, so both lead to the same cleanup and a
					// null result.
					canceledVideos.add(request.getVideoUri());
				}
				// Removed before the canceled mark is read, so a cancel after this point is
				// ignored and leaves no stale entry. A cancel just before it still discards the
				// finished file.
				compressingVideos.remove(request.getVideoUri());
				boolean failed = canceledVideos.remove(request.getVideoUri());
				// output is still null when createTempFile itself threw, so there is nothing to
				// delete.
				if (failed && output != null)
				{
					output.delete();
				}
				// Called on the background thread, with null for a failure, a cancel or a file
				// that was never created.
				request.callback.execute(failed || output == null ? null : Uri.fromFile(output));
			}
		});
	}

	/**
	 * Stops the compression of this video, if one runs; its callback then gets null.
	 */
	public void cancelOrIgnoreCompressVideoFile(Uri videoUri)
	{
		if (compressingVideos.contains(videoUri))
		{
			canceledVideos.add(videoUri);
		}
	}

	/**
	 * Decodes the video track, scales each frame (nearest pixel, plane by plane) into the
	 * encoder's input and muxes the encoded frames; the audio track is copied as it is.
	 */
	private void transcode(CompressRequest request, File output) throws Exception
	{
		VideoInfo videoInfo = getVideoInfo(request.getVideoUri());
		MediaExtractor extractor = new MediaExtractor();
		extractor.setDataSource(getContext(), request.getVideoUri(), null);
		int videoTrack = -1;
		int audioTrack = -1;
		// Only the first video track and the first audio track are kept; any other tracks are left
		// out of the output.
		for (int track = 0; track < extractor.getTrackCount(); track++)
		{
			String mime = extractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME);
			if (mime.startsWith("video/") && videoTrack < 0)
			{
				videoTrack = track;
			}
			else if (mime.startsWith("audio/") && audioTrack < 0)
			{
				audioTrack = track;
			}
		}
		MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
		int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
		int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
		// The caps are for the video as shown; the frames are stored unrotated.
		boolean turned = videoInfo.rotation == 90 || videoInfo.rotation == 270;
		Long maxWidth = turned ? request.getMaxHeight() : request.getMaxWidth();
		Long maxHeight = turned ? request.getMaxWidth() : request.getMaxHeight();
		// Scaling never enlarges, and a null cap counts as 1. For a stored 1920x1080 stream with
		// rotation 90 and caps of 720 wide by 1280 high as shown, the caps become 1280 by 720, and
		// scale = min(1, 1280/1920, 720/1080) = 2/3.
		double scale = Math.min(1, Math.min(maxWidth == null ? 1 : (double) maxWidth / width, maxHeight == null ? 1 : (double) maxHeight / height));
		// & ~1 rounds down to an even size and Math.max keeps at least 2, as the 4:2:0 chroma
		// planes are half size each way. 1920 at scale 2/3 gives 1280; 853 would become 852.
		int outputWidth = Math.max(2, (int) (width * scale) & ~1);
		int outputHeight = Math.max(2, (int) (height * scale) & ~1);
		// A cap on the bitrate replaces the source's bitrate outright. Without a cap, the source's
		// value is used, and 1,000,000 when that is unknown too.
		long bitrate = request.getMaxBitrate() != null ? request.getMaxBitrate() : videoInfo.getBitrate() != null ? videoInfo.getBitrate() : DEFAULT_BITRATE;

		MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME_TYPE, outputWidth, outputHeight);
		outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
		outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitrate);
		outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
		// One key frame per second, about every 30 frames at FRAME_RATE.
		outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
		// Asks the decoder for flexible YUV 4:2:0 output, so that getOutputImage gives planes that
		// scaleImage can read.
		inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
		MediaCodec decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
		MediaCodec encoder = MediaCodec.createEncoderByType(OUTPUT_MIME_TYPE);
		MediaMuxer muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		try
		{
			decoder.configure(inputFormat, null, null, 0);
			encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			decoder.start();
			encoder.start();
			// The source rotation is written as a hint; the frames themselves are encoded
			// unrotated.
			muxer.setOrientationHint(videoInfo.rotation);
			extractor.selectTrack(videoTrack);
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			int muxerVideoTrack = -1;
			int muxerAudioTrack = -1;
			boolean extracted = false;
			boolean decoded = false;
			boolean encoded = false;
			// Each pass does three steps: feed one sample to the decoder, move one decoded frame
			// into the encoder, drain one encoded buffer. The loop ends when the encoder emits end
			// of stream.
			while (!encoded)
			{
				if (canceledVideos.contains(request.getVideoUri()))
				{
					// The muxer is not stopped on a cancel; the finally releases everything, and
					// compressVideo deletes the file.
					return;
				}
				int index;
				if (!extracted && (index = decoder.dequeueInputBuffer(TIMEOUT_US)) >= 0)
				{
					int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
					extracted = size < 0;
					// At the end of input an empty buffer with the end-of-stream flag is queued,
					// so the flag passes through the decoder and then the encoder.
					decoder.queueInputBuffer(index, 0, Math.max(size, 0), extracted ? 0 : extractor.getSampleTime(), extracted ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
					extractor.advance();
				}
				if (!decoded && (index = decoder.dequeueOutputBuffer(info, TIMEOUT_US)) >= 0)
				{
					decoded = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
					// A timeout of -1 blocks until the encoder has a free input buffer, because
					// every decoded buffer needs one.
					int encoderIndex = encoder.dequeueInputBuffer(-1);
					if (info.size > 0)
					{
						scaleImage(decoder.getOutputImage(index), encoder.getInputImage(encoderIndex));
					}
					// For YUV 4:2:0 the frame is 1.5 bytes per pixel: 1280x720 gives 921,600 +
					// 460,800 = 1,382,400. An end-of-stream buffer with no frame is queued empty.
					encoder.queueInputBuffer(encoderIndex, 0, info.size > 0 ? outputWidth * outputHeight * 3 / 2 : 0, info.presentationTimeUs, decoded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
					decoder.releaseOutputBuffer(index, false);
				}
				index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
				// The muxer can add the video track only once the encoder reports its output
				// format. The audio track is added in the same step, since no track can be added
				// after start.
				if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
				{
					muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
					muxerAudioTrack = audioTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(audioTrack));
					muxer.start();
				}
				else if (index >= 0)
				{
					encoded = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
					// Codec config buffers are left out, as that data already travels in the
					// output format; empty buffers are skipped.
					if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0)
					{
						muxer.writeSampleData(muxerVideoTrack, encoder.getOutputBuffer(index), info);
					}
					encoder.releaseOutputBuffer(index, false);
				}
			}
			// Audio is copied only after the video is finished, in its original encoding and from
			// the file's start.
			if (muxerAudioTrack >= 0)
			{
				extractor.unselectTrack(videoTrack);
				extractor.selectTrack(audioTrack);
				extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
				ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
				int size;
				while ((size = extractor.readSampleData(buffer, 0)) >= 0)
				{
					info.set(0, size, extractor.getSampleTime(), (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
					muxer.writeSampleData(muxerAudioTrack, buffer, info);
					extractor.advance();
				}
			}
			// Reached only after the encoder's end of stream and the end of the audio copy.
			muxer.stop();
		}
		finally
		{
			// Everything is released on a normal finish, on a cancel and on an exception alike.
			decoder.release();
			encoder.release();
			muxer.release();
			extractor.release();
		}
	}

	private static void scaleImage(Image source, Image target)
	{
		// Plane 0 is luma at full size; planes 1 and 2 are chroma at half width and half height,
		// hence the shift of 1.
		for (int plane = 0; plane < 3; plane++)
		{
			int shift = plane == 0 ? 0 : 1;
			Image.Plane from = source.getPlanes()[plane];
			Image.Plane to = target.getPlanes()[plane];
			int sourceLeft = source.getCropRect().left >> shift;
			int sourceTop = source.getCropRect().top >> shift;
			int sourceWidth = source.getCropRect().width() >> shift;
			int sourceHeight = source.getCropRect().height() >> shift;
			int width = target.getWidth() >> shift;
			int height = target.getHeight() >> shift;
			for (int y = 0; y < height; y++)
			{
				// Nearest row: when 1080 crop rows become 720, target row 1 reads source row 1 and
				// row 2 reads row 3 (2*1080/720). The row stride skips any padding at the end of
				// each row.
				int fromRow = (sourceTop + y * sourceHeight / height) * from.getRowStride();
				for (int x = 0; x < width; x++)
				{
					// Columns are picked the same way. The pixel stride handles chroma stored
					// interleaved, where neighbouring samples of one plane are 2 bytes apart.
					to.getBuffer().put(y * to.getRowStride() + x * to.getPixelStride(), from.getBuffer().get(fromRow + (sourceLeft + x * sourceWidth / width) * from.getPixelStride()));
				}
			}
		}
	}

	private static Long toLong(String value)
	{
		try
		{
			// null for metadata that is missing or not a whole number.
			return value == null ? null : Long.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	private static void release(MediaMetadataRetriever retriever)
	{
		try
		{
			// An exception from release is only logged, so it cannot replace the caller's result.
			retriever.release();
		}
		catch (Exception e)
		{
			GarnetecLogger.logError(TAG, e);
		}
	}
}
