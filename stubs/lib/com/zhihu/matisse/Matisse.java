// Stand-in for the Matisse image picker library (com.zhihu.matisse), which no registry here
// serves: only what the app uses, reading the picked URIs from the picker's result intent.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class Matisse
{
	/**
	 * The result extra with the picked URIs (the library keeps this key in its picker activity).
	 */
	public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

	/**
	 * The picked URIs; null when the result carries none.
	 */
	public static List<Uri> obtainResult(Intent data)
	{
		return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
	}
}
