package com.lannoro.vis.utils;

import android.view.ViewOutlineProvider;

import androidx.fragment.app.FragmentActivity;

import com.lannoro.auto.xxutils.UtilsTransActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each method forwards one call to the given activity, view or material component, with no
 * API-level check. Callers must only reach them where the method exists: the multi-window and
 * picture-in-picture queries need API 24, and setKeyboardNavigationCluster needs 26.
 */
public final /* synthetic */ class MapUtils$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ boolean isActivityInMultiWindow(FragmentActivity fragmentActivity) {
        boolean isInMultiWindowMode;
        isInMultiWindowMode = fragmentActivity.isInMultiWindowMode();
        return isInMultiWindowMode;
    }

    public static /* synthetic */ boolean isActivityInPictureInPicture(FragmentActivity fragmentActivity) {
        boolean isInPictureInPictureMode;
        isInPictureInPictureMode = fragmentActivity.isInPictureInPictureMode();
        return isInPictureInPictureMode;
    }

    public static /* synthetic */ int getButtonTextAlignment(MaterialButton materialButton) {
        return materialButton.getTextAlignment();
    }

    public static /* synthetic */ ViewOutlineProvider getAppBarOutlineProvider(AppBarLayout appBarLayout) {
        return appBarLayout.getOutlineProvider();
    }

    public static /* synthetic */ void setAppBarKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static /* synthetic */ void setAppBarTouchscreenBlocksFocus(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setTouchscreenBlocksFocus(z);
    }

    /**
     * Outline shadow colours need API 28 on the device.
     */
    public static /* synthetic */ void setBottomBarAmbientShadowColor(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static /* synthetic */ void setBottomBarSpotShadowColor(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static /* synthetic */ void setCardClipToOutline(MaterialCardView materialCardView, boolean z) {
        materialCardView.setClipToOutline(z);
    }

    /**
     * The permission rationale and request calls need API 23.
     */
    public static /* synthetic */ boolean shouldShowPermissionRationale(UtilsTransActivity utilsTransActivity, String str) {
        return utilsTransActivity.shouldShowRequestPermissionRationale(str);
    }

    public static /* synthetic */ void requestActivityPermissions(UtilsTransActivity utilsTransActivity, String[] strArr, int i) {
        utilsTransActivity.requestPermissions(strArr, i);
    }
}
