/*
 * Checks under Robolectric that the about screen's layout inflates through its generated view
 * binding with the application context, and that the version text view comes out bound.
 */
package com.bralerix.plugin;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.bralerix.plugin.databinding.ActivityAboutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void aboutLayoutBindsEveryView() {
    Context context = RuntimeEnvironment.getApplication();
    ActivityAboutBinding binding = ActivityAboutBinding.inflate(LayoutInflater.from(context));
    assertNotNull(binding.versionNumTv);
  }
}
