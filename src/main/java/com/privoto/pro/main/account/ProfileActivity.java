/*
 * Shows and edits the user's profile: name, gender, birthday and avatar. Values are cached in
 * LoginStateStore under SP_USER_LOCAL_* keys, and onCreate fills the views from that cache. Gender
 * and birthday edits update the cache or the birthdayValue field, show progressBarLayout, and send
 * a UserAddInfo carrying only the changed attribute through Repository.addDeviceInfo. Name edits
 * happen in UserNameActivity and come back as a "name_change" String on EventBus, which this
 * activity receives between onStart and onDestroy. Avatar picks go through PictureSelector and
 * return in onActivityResult.
 */
package com.privoto.pro.main.account;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.entity.UserAddInfo;
import com.privoto.pro.watermark.home.GlideEngine;
import com.infflowshgx.nazablue.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileActivity extends BaseActivity {
  /**
   * Birthday as "year-month-day" text. It is loaded from the cache in onCreate and overwritten as
   * soon as a date is picked, so a reopened picker starts from the last choice.
   */
  String birthdayValue;

  @BindView(R.id.birthday)
  TextView birthday;
  @BindView(R.id.gender)
  TextView gender;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.progressBarLayout)
  FrameLayout progressBarLayout;
  @BindView(R.id.userIcon)
  SimpleDraweeView userIcon;

  /**
   * The date the picker opens on; month is 0-based here, as DatePickerDialog expects, unlike the
   * text in birthdayValue.
   */
  private int year;
  private int month;
  private int dayOfMonth;

  /**
   * The spinner is shown before the request, and the request body sets only the gender.
   */
  private void updateGender(String genderValue) {
    progressBarLayout.setVisibility(View.VISIBLE);
    UserAddInfo userAddInfo = new UserAddInfo();
    userAddInfo.setGender(genderValue);
    Repository.getInstacne().addDeviceInfo(new ProfileUpdateObserver(this), userAddInfo);
  }

  private void showBirthdayPicker() {
    // Stored birthday has the form year-month-day with a 1-based month
    if (!TextUtils.isEmpty(birthdayValue)) {
      // For "1990-3-7" the split gives 1990, 3 and 7, so year=1990, month=2 (March in 0-based
      // months) and dayOfMonth=7. A value without three numeric parts makes these lines throw.
      String[] arrayOfString = birthdayValue.split("-");
      year = Integer.valueOf(arrayOfString[0]).intValue();
      month = Integer.valueOf(arrayOfString[1]).intValue() - 1;
      dayOfMonth = Integer.valueOf(arrayOfString[2]).intValue();
    } else {
      Calendar calendar = Calendar.getInstance();
      // Calendar fields 1, 2 and 5 are YEAR, the 0-based MONTH and DAY_OF_MONTH, so with no stored
      // birthday the picker opens on today.
      year = calendar.get(1);
      month = calendar.get(2);
      dayOfMonth = calendar.get(5);
    }

    (new DatePickerDialog(this, 3, (picker, selectedYear, selectedMonth, selectedDay) -> {
          progressBarLayout.setVisibility(View.VISIBLE);
          // Adds 1 back to the 0-based month, so picking March 7, 1990 stores "1990-3-7", the
          // shape the parsing above reads; no zero padding is added.
          birthdayValue = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
          UserAddInfo userAddInfo = new UserAddInfo();
          userAddInfo.setBirthday(birthdayValue);
          Repository.getInstacne().addDeviceInfo(new ProfileBirthdayObserver(this), userAddInfo);
        }, year, month, dayOfMonth)).show();
  }

  private void showGenderPicker() {
    View view = LayoutInflater.from(this).inflate(R.layout.pop_gender_choosel, null);
    // The -1 sizes are MATCH_PARENT, so the popup covers the screen, and the true flag makes it
    // focusable.
    PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setClippingEnabled(false);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // A tap on the popup's root, outside the two choice rows, closes it without changing anything.
    view.setOnClickListener(v -> popupWindow.dismiss());
    view.findViewById(R.id.maleLayout).setOnClickListener(v -> {
          // The English key is cached before the request is sent, so the local value changes
          // whatever the server does; the label shows the localized string instead.
          LoginStateStore.putValue(this, "SP_USER_LOCAL_GENDER", "Male");
          gender.setText(getResources().getString(R.string.male));
          popupWindow.dismiss();
          updateGender("Male");
        });
    view.findViewById(R.id.femaleLayout).setOnClickListener(v -> {
          LoginStateStore.putValue(this, "SP_USER_LOCAL_GENDER", "Female");
          gender.setText(getResources().getString(R.string.female));
          popupWindow.dismiss();
          updateGender("Female");
        });
    if (!popupWindow.isShowing()) {
      popupWindow.showAtLocation(userIcon, Gravity.CENTER, 0, 0);
    }
  }

  /**
   * Receives every String posted on EventBus while registered. Only "name_change" is acted on, and
   * the label is left alone when the cached name is empty.
   */
  @Subscribe
  public void handleEvent(String event) {
    if ("name_change".equals(event) &&
            !TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_USER_LOCAL_NAME", ""))) {
      name.setText(LoginStateStore.getString2(this, "SP_USER_LOCAL_NAME", ""));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result of the picture selector
    if (resultCode == RESULT_OK &&
            requestCode == PictureConfig.CHOOSE_REQUEST) {
      // Reached only on a successful PictureSelector pick. Because maxSelectNum(1) and
      // enableCrop(true) are set in onViewClicked, the first entry's cut path is the cropped
      // image.
      List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
      File file = new File(list.get(0).getCutPath());
      LoginStateStore.putValue(this, "SP_USER_LOCAL_ICON", file.toString());
      EventBus.getDefault().post("icon_change");
      this.userIcon.setImageURI(Uri.parse("file://" + file.toString()));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    ButterKnife.bind(this);
    RoundingParams roundingParams = RoundingParams.asCircle();
    roundingParams.setRoundAsCircle(true);
    this.userIcon.getHierarchy().setRoundingParams(roundingParams);
    this.birthdayValue = LoginStateStore.getString2(this, "SP_USER_LOCAL_BIRTHDAY", "");
    if (!TextUtils.isEmpty(this.birthdayValue)) {
      this.birthday.setText(this.birthdayValue);
    }
    if (!TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_USER_LOCAL_GENDER", ""))) {
      this.gender.setText(LoginStateStore.getString2(this, "SP_USER_LOCAL_GENDER", ""));
    }
    if (!TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_USER_LOCAL_NAME", ""))) {
      this.name.setText(LoginStateStore.getString2(this, "SP_USER_LOCAL_NAME", ""));
    }
    // The cached avatar is used only when isLoggedIn is set and a path is stored; otherwise the
    // bundled resource is shown.
    if (this.isLoggedIn && !TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_USER_LOCAL_ICON", ""))) {
      this.userIcon.setImageURI(Uri.parse("file://" + LoginStateStore.getString2(this, "SP_USER_LOCAL_ICON", "")));
    } else {
      // Fallback image from the app resources
      this.userIcon.setImageURI(Uri.parse("res://com.privoto.pro/2131624132"));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart can run many times per instance but onDestroy only once, so the isRegistered checks
    // keep one registration; EventBus rejects registering the same subscriber twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @OnClick({R.id.nameLayout, R.id.backImg, R.id.birthdayLayout, R.id.genderLayout, R.id.userIcon})
  public void onViewClicked(View view) {
    // Every handled case returns at once except backImg, which breaks out to finish(). Unknown ids
    // return through default without closing the screen.
    switch (view.getId()) {
      default:
        return;
      case R.id.nameLayout:
        openActivity(UserNameActivity.class);
        return;
      case R.id.birthdayLayout:
        showBirthdayPicker();
        return;
      case R.id.genderLayout:
        showGenderPicker();
        return;
      case R.id.userIcon:
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(new GlideEngine())
            .maxSelectNum(1)
            .enableCrop(true)
            .forResult(PictureConfig.CHOOSE_REQUEST);
        return;
      case R.id.backImg:
        break;
    }
    finish();
  }
}
