/*
 * FrameLayout avatar that inflates the user_icon layout: a Fresco SimpleDraweeView clipped to a
 * circle and a small channel badge. The XML constructors read the styled attributes before
 * initViews, which applies the badge resource they set. loadIcon sets the avatar URL and picks the
 * badge by channel, and setHighlighted switches the circle's border. The username, insId, channel
 * and URL are also kept as plain values for callers.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.DisplayUtils;
import com.infflowshgx.nazablue.R;

/**
 * 用户头像
 */
public class UserIcon extends FrameLayout {
  private SimpleDraweeView avatarView; // 头像
  private ImageView smallIconView; // 渠道小图标
  private int iconResId;
  private int smallIconResId;
  private int iconSize;
  private String userIconUrl;
  private String username;
  private String channel; // "facebook" 或 "instagram"
  private int statusIndex = -1;
  private String insId;

  public UserIcon(Context context) {
    super(context);
    // Code-only constructors skip readAttributes, so initViews applies badge resource id 0 until
    // loadIcon sets one.
    initViews(context);
  }

  public UserIcon(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    initViews(context);
  }

  public UserIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
    initViews(context);
  }

  public UserIcon(Context context, String id) {
    super(context);
    this.insId = id;
    initViews(context);
  }

  // 创建子View
  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.user_icon, this, true);
    avatarView = findViewById(R.id.mainIcon);
    // Gives the circular clip and zero-width white border that setHighlighted(false) also
    // produces.
    RoundingParams roundingParams = RoundingParams.fromCornersRadius(15);
    roundingParams.setBorder(Color.parseColor("#FFFFFF"), DisplayUtils.dpToPx(0));
    roundingParams.setRoundAsCircle(true);
    avatarView.getHierarchy()
        .setRoundingParams(roundingParams);
    smallIconView = findViewById(R.id.smallIcon);
    smallIconView.setImageResource(smallIconResId);
    // Shows an image from an app resource URI until loadIcon supplies the real avatar.
    avatarView.setImageURI(Uri.parse("res://com.privoto.pro/2131230812"));
  }

  // 读取自定义属性
  private void readAttributes(Context context, AttributeSet attrs) {
    // Indices 0, 1 and 2 must match the attribute order in R.styleable.UserIcon. Defaults apply when
    // an attribute is absent.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserIcon);
    iconResId = typedArray.getResourceId(0, R.drawable.app_logo);
    smallIconResId = typedArray.getResourceId(2, R.mipmap.ic_small_ins);
    iconSize = typedArray.getDimensionPixelSize(1, DisplayUtils.dpToPx(30));
    typedArray.recycle();
  }

  /**
   * 加载头像
   */
  public void loadIcon(String avatarUrl, String channel) {
    this.userIconUrl = avatarUrl;
    this.channel = channel;
    // The channel must be non-null for this string switch; values other than the two cases leave
    // the badge unchanged.
    switch (channel) {
      case "facebook":
        smallIconView.setImageResource(R.mipmap.ic_small_fb);
        break;
      case "instagram":
        smallIconView.setImageResource(R.mipmap.ic_small_ins);
        break;
    }
    avatarView.setImageURI(avatarUrl);
    invalidate();
  }

  public void setHighlighted(boolean isHighlighted){
    // Each call builds fresh params, so no highlight state is stored; the chosen params are
    // applied at the end in both branches.
    RoundingParams roundingParams = RoundingParams.fromCornersRadius(15);
    if (isHighlighted){
      // The highlight is a 1 dp pink border; the other branch uses a zero-width white one.
      roundingParams.setBorder(Color.parseColor("#FF4081"), DisplayUtils.dpToPx(1));
      roundingParams.setRoundAsCircle(true);
      avatarView.getHierarchy()
        .setRoundingParams(roundingParams);
    } else {
      roundingParams.setBorder(Color.parseColor("#FFFFFF"), DisplayUtils.dpToPx(0));
      roundingParams.setRoundAsCircle(true);
    }
    avatarView.getHierarchy().setRoundingParams(roundingParams);
  }

  public String getChannel() {
    return channel;
  }

  public String getInsId() {
    return insId;
  }

  public String getUserIconUrl(){
    return userIconUrl;
  }

  public String getUsername() {
    return username;
  }

  /**
   * These setters only store values and do not change what is displayed.
   */
  public void setInsId(String insId) {
    this.insId = insId;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
