package com.garnetec.core;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest
{
	// Each layout the mapper lists, in each folder it names, inflates to the class named for it:
	// layout/partial_course_item -> PartialCourseItemBindingImpl, layout-sw600dp/x -> XBindingSw600dpImpl.
	@Test
	public void everyListedLayoutInflatesToItsBinding() throws Exception
	{
		DataBinderMapperImpl mapper = new DataBinderMapperImpl();
		StringBuilder failures = new StringBuilder();
		int checked = 0;
		for (String qualifier : new String[] { "", "sw600dp" })
		{
			if (!qualifier.isEmpty())
				RuntimeEnvironment.setQualifiers("+" + qualifier);
			Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
			Fresco.initialize(context);
			String folder = qualifier.isEmpty() ? "layout" : "layout-" + qualifier;
			for (Field field : R.layout.class.getFields())
			{
				String name = field.getName();
				if (mapper.getLayoutId(folder + "/" + name + "_0") != field.getInt(null))
					continue;
				checked++;
				StringBuilder expected = new StringBuilder("com.garnetec.core.databinding.");
				for (String part : (name + "_binding_" + qualifier + "_impl").split("_+"))
					expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
				String actual;
				try
				{
					ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), field.getInt(null), new FrameLayout(context), false);
					actual = binding == null ? "null" : binding.getClass().getName();
				}
				catch (Exception e)
				{
					actual = e.toString();
				}
				if (!actual.equals(expected.toString()))
					failures.append(folder).append('/').append(name).append(": ").append(actual).append('\n');
			}
		}
		assertEquals("", failures.toString());
		assertEquals(98, checked);
	}

	@Test
	public void aViewTaggedForAnotherLayoutIsRejectedNamingItsTag()
	{
		View view = new View(RuntimeEnvironment.getApplication());
		view.setTag("layout/partial_course_item_0");
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.partial_video_catalog_item));
		assertTrue(e.getMessage(), e.getMessage().contains("layout/partial_course_item_0"));
	}
}
