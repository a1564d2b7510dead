/*
 * Shows a five-page swipeable intro and asks for notification permission on newer Android
 * versions. onCreate attaches SectionsPagerAdapter to the pager, which creates one
 * OnboardingFragment per page and passes the page index as the "section_number" argument. A
 * page-change listener records the selected page in currentPage and redraws five indicator dots.
 * Touches on the touch layout and clicks on the get-started button go to separate listener objects
 * that receive this activity.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.TouchShareViewPager;
import com.selrivo.user.utilities.logging.Log;

import app.profile.ui.listeners.OnboardingForgotPasswordClickListener;
import app.profile.ui.listeners.OnboardingTouchListener;

/**
 * This is the landing screen page for showing all the available features to the users and asking
 * them for the notification runtime permission.
 */
public class OnboardingActivity extends AppCompatActivity {
  /**
   * The index of the page on screen, from 0 to 4. It starts at 0 and is updated only by
   * onPageSelected.
   */
  public int currentPage = 0;
  public TouchShareViewPager viewPager;
  public ImageView indicator0;
  public ImageView indicator1;
  public ImageView indicator2;
  public ImageView indicator3;
  public ImageView indicator4;
  /**
   * One dot per page, in page order. Its length of 5 must match getCount, or some pages would have
   * no dot.
   */
  public ImageView [] indicators;

  static {
    // Enables vector resources through VectorEnabledTintResources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Marks only the dot at position as selected and resets all others. A position outside 0 to 4
   * leaves every dot unselected.
   */
  public void updateIndicators(int position)
  {
    for(int i =0; i<indicators.length;i++)
    {
      if(i ==position)
      {
        indicators[i].setBackgroundResource(R.drawable.indicator_selected);
      }else{
        indicators[i].setBackgroundResource(R.drawable.indicator_unselected);
      }
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);

    final SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

    viewPager = (TouchShareViewPager) findViewById(R.id.container2);
    viewPager.setAdapter(sectionsPagerAdapter);
    // Two pages are kept alive on each side of the current one. From page 2, all five pages stay
    // created.
    viewPager.setOffscreenPageLimit(2);

    indicator0 = (ImageView) findViewById(R.id.intro_indicator_0);
    indicator1 = (ImageView) findViewById(R.id.intro_indicator_1);
    indicator2 = (ImageView) findViewById(R.id.intro_indicator_2);
    indicator3 = (ImageView) findViewById(R.id.intro_indicator_3);
    indicator4 = (ImageView) findViewById(R.id.intro_indicator_4);
    indicators = new ImageView[]{indicator0,indicator1,indicator2,indicator3,indicator4};

    // Sets the pager and dots to the initial page, because onPageSelected does not fire for this
    // first placement.
    viewPager.setCurrentItem(currentPage);
    updateIndicators(currentPage);

    final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    indicators = new ImageView[]{indicator0,indicator1,indicator2,indicator3,indicator4};

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {

      }

      @Override
      public void onPageSelected(int position)
      {
        // Swipes only report here. currentPage and the dots are kept in step on each selection.
        currentPage = position;
        updateIndicators(position);

      }

      @Override
      public void onPageScrollStateChanged(int state)
      {

      }
    });

    findViewById(R.id.touchLayout).setOnTouchListener(new OnboardingTouchListener(this));

    findViewById(R.id.getstartedButton).setOnClickListener(new OnboardingForgotPasswordClickListener(this));

    // POST_NOTIFICATIONS is a runtime permission only above API 32, so older devices skip the
    // request.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
          try {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 329877285);
          } catch (Exception e) {
            Log.Companion.d("OnboardingActivity", "getNotificationPermission: ", e);
          }
        }
      }
    }
  }

  /**
   * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
   * one of the sections/tabs/pages.
   */
  public static class SectionsPagerAdapter extends FragmentStatePagerAdapter
  {

    public SectionsPagerAdapter(FragmentManager fm)
    {
      // The pager creates fragments through this adapter and the manager passed in.
      super(fm, 0);
    }

    @Override
    public Fragment getItem(int position)
    {
      // getItem is called to instantiate the fragment for the given page.

      Fragment fragment = new OnboardingFragment();

      Bundle args = new Bundle();

      // OnboardingFragment reads the position back under this key to choose its image and texts.
      // Page 3, for example, gets section_number 3.
      args.putInt("section_number", position);
      fragment.setArguments(args);
      return fragment;
    }

    @Override
    public int getCount()
    {
      // Show 5 total pages.
      return 5;
    }
  }
}
