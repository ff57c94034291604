/*
 * Opens the system document picker through ACTION_GET_CONTENT and hands the chosen Uris back to
 * its own caller, then finishes. The intent extras "supportVideo" and "selectAttachCount" decide
 * the offered types and whether several items may be chosen. The count limit is applied
 * afterwards, when the picker's answer comes back.
 */
package com.garnetec.core.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

/**
 * The gallery: lets the user pick up to "selectAttachCount" images (and videos when "supportVideo")
 * from the device's documents and returns them as the picker's result (Matisse.obtainResult).
 */
public class MatissePickerActivity extends Activity
{
	private static final int PICK_REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		boolean supportVideo = getIntent().getBooleanExtra("supportVideo", false);
		Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(supportVideo ? "*/*" : "image/*")
				.putExtra(Intent.EXTRA_MIME_TYPES, supportVideo ? new String[] {"image/*", "video/*"} : new String[] {"image/*"})
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("selectAttachCount", 1) > 1);
		startActivityForResult(pickIntent, PICK_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<Uri> picked = new ArrayList<>();
		// The picker itself does not limit the count, so it is capped here: with a limit of 3 and
		// 5 picked items, the first 3 are kept.
		int maxCount = getIntent().getIntExtra("selectAttachCount", 1);
		// Several chosen items arrive as ClipData and a single one as getData, so both are
		// checked.
		if (resultCode == RESULT_OK && data != null && data.getClipData() != null)
		{
			for (int i = 0; i < data.getClipData().getItemCount() && picked.size() < maxCount; i++)
			{
				picked.add(data.getClipData().getItemAt(i).getUri());
			}
		}
		else if (resultCode == RESULT_OK && data != null && data.getData() != null)
		{
			picked.add(data.getData());
		}
		// An empty selection, which includes a cancelled picker, answers RESULT_CANCELED, but the
		// intent still carries the empty list.
		setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, picked));
		finish();
	}
}
