/*
 * Builds and shows the app's modal dialogs on MaterialDialog: plain message dialogs, custom-layout
 * tip, confirm and common dialogs, and several layouts that also carry an Audience Network native
 * or native banner ad. The ad dialogs share one flow. They inflate the dialog layout and put a
 * freshly inflated ad card into its NativeAdLayout. Then they either bind an already loaded ad at
 * once or start a new request whose listener receives the same card and container to fill later.
 * Each method then wraps the root view in a MaterialDialog, shows it only if the Activity check
 * passes, and wires click handlers that dismiss it. The show step casts the Context to Activity,
 * so callers must pass an Activity.
 */
package com.privoto.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.syridex.common.util.DisplayUtils;
import com.privoto.pro.MyApplication;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.main.sub.SubActivity;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdDialogs {

    /**
     * Caller hooks for dialogs that ask for a decision. showConfirmDialog and showTipWithCallback
     * call onConfirm directly, and showMessageDialog hands the callback to ConfirmButtonCallback.
     */
    public interface DialogCallback{

        void onDismiss();

        void onConfirm();

    }

    /**
     * Tip dialog with a subscription banner and a native ad card. A null context returns before
     * anything is inflated. A passed-in ad that has finished loading is bound immediately. A null
     * or still-loading ad leads to a new request, and its listener fills the same card later.
     */
    public static void showNativeAdDialog(Context context, String content, String positive, NativeAd nativeAd){

        if (context==null)
            return;

        // Inflated with a null parent; the view only gets attached when it becomes the dialog's
        // custom view further down.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_dialog_layout_fbad_new, null);
        ImageView vipBanner = rootView.findViewById(R.id.vipBanner);
        TextView tipText = rootView.findViewById(R.id.content);
        tipText.setText(content);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        FrameLayout bannerWrapper = rootView.findViewById(R.id.banner_wrapper);
        positiveText.setText(positive);

        // When the application's analyticsEnabled flag is false, the banner wrapper is set to GONE
        // rather than INVISIBLE, so it also gives up its space in the layout.
        if (!MyApplication.analyticsEnabled){
            bannerWrapper.setVisibility(View.GONE);
        }
        // Registered on the root's tree observer, so the listener runs only after the root has
        // been measured and laid out and its width is known. It gets both the banner image and the
        // root.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageWidthListener(vipBanner, rootView));

        NativeAdLayout nativeAdLayout2 = rootView.findViewById(R.id.native_ad_container);
        View adViewDefault = LayoutInflater.from(context).inflate(R.layout.common_ad_layout, null);
        // The card takes the container's full width, wraps its content height, and gets an 8dp
        // margin on each side, converted to pixels so the gap scales with screen density.
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
        adViewDefault.setLayoutParams(lParams);
        // Clearing the container first leaves the placeholder card as its only child, whatever the
        // layout file placed there.
        nativeAdLayout2.removeAllViews();
        nativeAdLayout2.addView(adViewDefault);


        // The context and the freshly inflated card are already non-null at this point, so in
        // practice the test reduces to whether an ad was passed in and has finished loading.
        if (nativeAd!=null && adViewDefault!=null && context!=null && nativeAd.isAdLoaded()){

               // An ad object may already be bound to another view. Unregistering first lets the
               // registration below move its click and impression tracking to this dialog's card.
               nativeAd.unregisterView();

               LinearLayout adChoicesContainer = adViewDefault.findViewById(R.id.ad_choices_container);
               // The AdChoices view goes in at index 0, ahead of any other child of its container.
               AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
               adChoicesContainer.removeAllViews();
               adChoicesContainer.addView(adChoicesView, 0);

               MediaView adMedia = adViewDefault.findViewById(R.id.adMedia);
               AdIconView adIcon = adViewDefault.findViewById(R.id.adIcon);
               TextView adTitle = adViewDefault.findViewById(R.id.adTitle);
               TextView adTip = adViewDefault.findViewById(R.id.adTip);
               Button downBtn = adViewDefault.findViewById(R.id.downBtn);


               adTitle.setText(nativeAd.getAdvertiserName());
               adTip.setText(nativeAd.getAdBodyText());
               // INVISIBLE rather than GONE keeps the button's space, so the card does not shift
               // when the ad has no call to action.
               downBtn.setVisibility(nativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
               downBtn.setText(nativeAd.getAdCallToAction());

               // Every piece of the card, plus the card itself and its container, is handed to the
               // SDK as clickable, so a tap anywhere on the ad is reported as an ad click.
               List<View> clickableViews = new ArrayList<View>();
               clickableViews.add(adChoicesContainer);
               clickableViews.add(adMedia);
               clickableViews.add(adIcon);
               clickableViews.add(adTitle);
               clickableViews.add(adTip);
               clickableViews.add(downBtn);
               clickableViews.add(adViewDefault);
               clickableViews.add(nativeAdLayout2);

               // Attached to the media view's tree observer, so it runs once the media has a
               // laid-out size. It is given both the media view and the card.
               adMedia.getViewTreeObserver().addOnGlobalLayoutListener(new MediaMarginListener(adMedia, adViewDefault));

               nativeAdLayout2.setVisibility(View.VISIBLE);
               // The NativeAdLayout is the registered ad view. The media and icon views are the
               // ones the SDK fills with the ad's creative.
               nativeAd.registerViewForInteraction(nativeAdLayout2, adMedia, adIcon, clickableViews);
           } else if ((nativeAd == null && adViewDefault != null && context != null) || (nativeAd != null && adViewDefault != null && context != null && !nativeAd.isAdLoaded())) {

               // A fresh ad on nativeAdDialogPlacementId. The listener receives the placeholder view and
               // container so it can fill them once loading finishes.
               NativeAd mNativeAd = new NativeAd(context, AdPlacementIds.nativeAdDialogPlacementId);
               mNativeAd.setAdListener(new NativeAdBannerLoadListener(mNativeAd, adViewDefault, context, nativeAdLayout2));
               mNativeAd.loadAd();
           }


        // ModalDialog.INSTANCE selects the centred modal presentation.
        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        // Kotlin extension called from Java, so all of its arguments are passed explicitly. The
        // layout resource is null because the already inflated view is supplied instead.
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);
        // Back presses and outside taps are both disabled, so this dialog closes only through the
        // banner or the positive label.
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        // A finishing Activity can no longer add a dialog window. In that case the dialog is built
        // but not shown, and the click handlers below are still attached.
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

        // Opens SubActivity from the same context first and then closes the dialog.
        vipBanner.setOnClickListener(view -> {

            Intent intent = new Intent(context, SubActivity.class);
            context.startActivity(intent);

            // Skips dismiss when the hosting AppCompatActivity is already destroyed and its window
            // is gone. Any other Activity type is dismissed without that check.
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });



        positiveText.setOnClickListener(view -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Stock MaterialDialog with one button. Despite the parameter names, title becomes the message
     * text and content becomes the button label. A null title returns without showing anything.
     */
    public static void showMessageDialog(Context context, String title, String content, DialogCallback callback){

        if (title==null)
            return;

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        dialog.message(null, title, null);
        // The positive button's callback is ConfirmButtonCallback wrapping the caller's
        // DialogCallback.
        dialog.positiveButton(null, content, new ConfirmButtonCallback(callback));
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }
    }

    /**
     * Custom layout with a title, a tip and one positive label. A null tip shows nothing, while a
     * null title or positive value is simply set as the text.
     */
    public static void showCommonDialog(Context context, String title, String tip, String positive) {

        if (tip==null)
            return;

        LinearLayout rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.pop_common_layout, null);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        TextView titleTv = rootView.findViewById(R.id.titleTv);
        TextView tipText = rootView.findViewById(R.id.contentTv);

        titleTv.setText(title);
        tipText.setText(tip);
        positiveText.setText(positive);

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);

        // The title and tip TextViews have no listeners of their own, so taps on them fall through
        // to this root handler, and almost any tap inside the dialog closes it.
        rootView.setOnClickListener(v -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        positiveText.setOnClickListener(view -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Shown only after both handlers are attached, so the dialog is never on screen without
        // its close actions.
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }
    }
    /**
     * Confirm dialog with a positive and a cancel label; a null text shows nothing. Only the
     * positive label reaches the callback. Cancel and taps on the root just close the dialog.
     */
    public static void showConfirmDialog(Context context, String text, String positive, String cancel, DialogCallback callback){

        if (text==null)
            return;

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_confirm_layout, null);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        TextView tipText = rootView.findViewById(R.id.contentTv);
        TextView cancelText = rootView.findViewById(R.id.cancelTv);

        tipText.setText(text);
        positiveText.setText(positive);
        cancelText.setText(cancel);


        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);

        rootView.setOnClickListener(v -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        positiveText.setOnClickListener(view -> {
            // The callback runs before dismiss, while the dialog is still on screen. It is not
            // null-checked, so callers must supply one.
            callback.onConfirm();

            if (context instanceof AppCompatActivity){
                if (!((AppCompatActivity) context).isDestroyed()){
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
        });

        cancelText.setOnClickListener(view -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });



        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

    }

    /**
     * Native ad dialog with an AdOptionsView. The fallback request uses turntableResultPlacementId.
     */
    public static void showFbAdDialog(Context context, String text, String positive, NativeAd nativeAd){
        // A null context returns before any view or ad request is created.
        if (context==null)
            return;

        // Inflates the same pop_dialog_fb_layout that showCoinsDialog uses. The ad card comes from
        // dialog_ad_new, which has social context and sponsored label fields.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_dialog_fb_layout, null);
        TextView tipText = rootView.findViewById(R.id.content);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        tipText.setText(text);
        positiveText.setText(positive);

        NativeAdLayout nativeAdLayout = rootView.findViewById(R.id.native_ad_container);
        View adView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_new, null);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
        adView.setLayoutParams(lParams);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Same binding sequence as showNativeAdDialog, with extra text fields for social context
        // and the sponsored label.
        if (nativeAd!=null && adView!=null && context!=null && nativeAd.isAdLoaded()){

            nativeAd.unregisterView();

            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // AdOptionsView takes the NativeAdLayout as its third argument. The other ad dialog
            // uses an AdChoicesView with a boolean instead.
            AdOptionsView adChoicesView = new AdOptionsView(context, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesView, 0);
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // The sponsored label text comes from the SDK in its own wording rather than from app
            // resources.
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<View>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdSocialContext);
            clickableViews.add(sponsoredLabel);
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(adView);
            clickableViews.add(nativeAdLayout);

            // This listener is given only the media view, unlike MediaMarginListener above, which
            // also receives the card.
            nativeAdMedia.getViewTreeObserver().addOnGlobalLayoutListener(new MediaHeightListener(nativeAdMedia));

            nativeAdLayout.setVisibility(View.VISIBLE);
            nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
        } else if ((nativeAd == null && adView != null && context != null) || (nativeAd != null && adView != null && context != null && !nativeAd.isAdLoaded())) {

            NativeAd mNativeAd = new NativeAd(context, AdPlacementIds.turntableResultPlacementId);
            // FbAdDialogLoadListener gets the new ad together with the placeholder card and
            // container, so it can bind them once the load completes.
            mNativeAd.setAdListener(new FbAdDialogLoadListener(mNativeAd, adView, context, nativeAdLayout));
            mNativeAd.loadAd();
        }

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);
        // The gate here is window focus, not isFinishing. If the Activity's window lacks focus at
        // call time, the dialog is never shown, although its listeners are still set.
        if(((Activity)context).hasWindowFocus()){
            dialog.show();
        }
        // The dismiss listener receives the ad the caller passed in. It is null when the fallback
        // request was used instead.
        dialog.setOnDismissListener(new AdDismissListener(nativeAd));
        positiveText.setOnClickListener(view -> {

            // This handler dismisses whenever the dialog is showing, with no destroyed-Activity
            // check.
            if (dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
        });


        // subImg is looked up directly on the root. Its listener receives the context and the
        // dialog.
        rootView.findViewById(R.id.subImg).setOnClickListener(new DismissDialogListener(context, dialog));

    }

    /**
     * Tip dialog with text and one label. A null context returns early. Tapping the positive label
     * or anywhere on the root closes it.
     */
    public static void showTipDialog(Context context, String text, String positive){

        if (context==null)
            return;

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_tip_layout, null);
        TextView tipText = rootView.findViewById(R.id.content);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        tipText.setText(text);
        positiveText.setText(positive);

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

        rootView.setOnClickListener(v -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        positiveText.setOnClickListener(view -> {

            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same layout and root-tap dismissal as showTipDialog. A null context returns early.
     */
    public static void showTipWithCallback(Context context, String text, String positive, DialogCallback callback){

        if (context==null)
            return;

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_tip_layout, null);

        TextView tipText = rootView.findViewById(R.id.content);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        tipText.setText(text);
        positiveText.setText(positive);

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);

        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

        rootView.setOnClickListener(v -> {
            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        // The positive label only calls onConfirm and leaves the dialog open. Closing is left to
        // the callback or to a tap on the root. callback must be non-null when the label is
        // tapped.
        positiveText.setOnClickListener(view -> callback.onConfirm());
    }

    /**
     * Same stock layout as showMessageDialog: title becomes the message and content the button
     * label. The button has no callback of its own. A null title shows nothing.
     */
    public static void showSimpleDialog(Context context, String title, String content) {

        if (title==null)
            return;

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        dialog.message(null, title, null);
        dialog.positiveButton(null, content, null);
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

    }

    /**
     * Always requests a new NativeBannerAd on popViewPlacementId. The caller cannot pass one in.
     */
    public static void showAdBanner(Context context, String content, String positive) {
        // A null context returns before the banner ad object is created.
        if (context == null) {
            return;
        }
        // The banner ad is created before the layout. Its load starts before the dialog shows, so
        // the result may arrive either before or after the dialog appears.
        NativeBannerAd bannerAd = new NativeBannerAd(context, AdPlacementIds.popViewPlacementId);

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_dialog_layout, null);
        TextView tipText = rootView.findViewById(R.id.content);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        tipText.setText(content);
        positiveText.setText(positive);

        NativeAdLayout nativeAdLayout = rootView.findViewById(R.id.native_ad_container);
        View adViewDefault = LayoutInflater.from(context).inflate(R.layout.ad_banner_layout, null);

        // Fixed 60dp height for the banner card, instead of the wrap-content height used by the
        // full native cards.
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(60));
        lParams.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
        adViewDefault.setLayoutParams(lParams);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adViewDefault);


        // NativeBannerAdLoadListener gets the banner ad, the placeholder card and the container to
        // fill once the load finishes.
        bannerAd.setAdListener(new NativeBannerAdLoadListener(bannerAd, adViewDefault, context, nativeAdLayout));

        // MediaCacheFlag.ALL asks the SDK to cache all media for the ad before it reports the ad
        // as loaded.
        bannerAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);


        final MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        rootView.setOnClickListener(v -> {

            if (dialog != null && dialog.isShowing()) {
                if (context instanceof AppCompatActivity) {
                    if (!((AppCompatActivity) context).isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        positiveText.setOnClickListener(view -> {

            if (dialog != null && dialog.isShowing()) {
                if (context instanceof AppCompatActivity) {
                    if (!((AppCompatActivity) context).isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Reward dialog with a banner picked by type, followed by a native ad card. type 1 selects the
     * coins banner and its page event, and any other value selects the follower banner. A null
     * content returns early. context is not null-checked here and is cast when the dialog is
     * shown.
     */
    public static void showCoinsDialog(Context context, String content, String positive, NativeAd nativeAd, int type){
        if (content==null)
            return;

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_dialog_fb_layout, null);
        ImageView vipBannerImg = rootView.findViewById(R.id.vipBanner);
        // For example, type 1 shows pop_banner_get_coins, while type 0 or 2 shows
        // pop_banner_get_follower.
        vipBannerImg.setImageResource(1==type?R.mipmap.pop_banner_get_coins:R.mipmap.pop_banner_get_follower);

        // ImageSizeListener gets the banner image and the root, and runs after the root's layout
        // pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageSizeListener(vipBannerImg, rootView));

        TextView tipText = rootView.findViewById(R.id.content);
        TextView positiveText = rootView.findViewById(R.id.positiveText);
        // Each comma is followed by a CR LF, so "Done,+10 coins" becomes "Done," and "+10 coins"
        // on two lines. Text without commas is shown unchanged.
        tipText.setText(content.contains(",")?content.replace(",", ",\r\n"):content);
        positiveText.setText(positive);

        NativeAdLayout nativeAdLayout = rootView.findViewById(R.id.native_ad_container);
        View adView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_new, null);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
        adView.setLayoutParams(lParams);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Fall back to the application's shared ad when none is passed in
        NativeAd mNativeAd = nativeAd==null?MyApplication.getBuyPopNativeAd():nativeAd;

        // A loaded ad from either the argument or the application is rendered now. Otherwise a new
        // one is requested on popViewPlacementId.
        if (mNativeAd!=null && adView!=null && context!=null && mNativeAd.isAdLoaded()){

               // mNativeAd may be the application-wide shared ad. Unregistering detaches it from
               // wherever it was last shown before it is bound to this card.
               mNativeAd.unregisterView();

               LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
               AdOptionsView adChoicesView = new AdOptionsView(context, mNativeAd, nativeAdLayout);
               adChoicesContainer.removeAllViews();
               adChoicesContainer.addView(adChoicesView, 0);

               AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
               TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
               MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
               TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
               TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
               TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
               Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

               nativeAdTitle.setText(mNativeAd.getAdvertiserName());
               nativeAdBody.setText(mNativeAd.getAdBodyText());
               nativeAdSocialContext.setText(mNativeAd.getAdSocialContext());
               nativeAdCallToAction.setVisibility(mNativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
               nativeAdCallToAction.setText(mNativeAd.getAdCallToAction());
               sponsoredLabel.setText(mNativeAd.getSponsoredTranslation());

               List<View> clickableViews = new ArrayList<View>();
               clickableViews.add(nativeAdTitle);
               clickableViews.add(nativeAdCallToAction);
               clickableViews.add(nativeAdBody);
               clickableViews.add(nativeAdSocialContext);
               clickableViews.add(sponsoredLabel);
               clickableViews.add(nativeAdIcon);
               clickableViews.add(nativeAdMedia);
               clickableViews.add(adView);
               clickableViews.add(nativeAdLayout);

               nativeAdMedia.getViewTreeObserver().addOnGlobalLayoutListener(new MediaHeightListener(nativeAdMedia));

               nativeAdLayout.setVisibility(View.VISIBLE);
               // Here the card itself, not the NativeAdLayout, is the registered view. The
               // container is still in the clickable list.
               mNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
           } else if ((mNativeAd == null && adView != null && context != null) || (mNativeAd != null && adView != null && context != null && !mNativeAd.isAdLoaded())) {

               // This fallback ad is kept only by its listener, not stored in the application. Its
               // loading uses MediaCacheFlag.ALL, like the banner request in showAdBanner.
               NativeAd nativeAd2 = new NativeAd(context, AdPlacementIds.popViewPlacementId);
               nativeAd2.setAdListener(new NativeAdLoadListener(nativeAd2, adView, context, nativeAdLayout));

               nativeAd2.loadAd(NativeAdBase.MediaCacheFlag.ALL);
           }

        final MaterialDialog dialog=new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, rootView, false, false, false, false);
        if(!((Activity)context).isFinishing()){
            dialog.show();
        }

        // These two handlers dismiss whenever the dialog is showing, without the
        // destroyed-Activity check that the banner handler below uses.
        rootView.setOnClickListener(v -> {
            if (dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
        });

        positiveText.setOnClickListener(view -> {

            if (dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
        });

        vipBannerImg.setOnClickListener(view -> {


            // Posts a PageChangeEventEntity on the default EventBus, with first argument 1 for the
            // coins banner and 0 otherwise and second argument 0, then closes the dialog.
            if (1==type){
                EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
            } else {
                EventBus.getDefault().post(new PageChangeEventEntity(0, 0));
            }

            if (dialog!=null && dialog.isShowing()){
                if (context instanceof AppCompatActivity){
                    if (!((AppCompatActivity) context).isDestroyed()){
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

    }
}
