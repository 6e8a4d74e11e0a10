/*
 * Implements the exported service. On a skin change it closes every open activity other than
 * MainActivityV2 and shows a tip if one remains. On request it opens LayoutSettingActivity.
 */
package com.lannoro.vis.applications.eaglauncher.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lannoro.auto.framework.utils.TipsToast;
import com.blankj.utilcode.util.ActivityUtils;
import com.lannoro.vis.applications.eaglauncher.MainActivityV2;
import com.lannoro.vis.applications.eaglauncher.setting.LayoutSettingActivity;
import com.beltedex.cn.annotation.MMExportService;

import java.util.List;

@MMExportService(isPrLoad = false, moduleName = "AppKeModel")
public class MainInAp extends MainInApService{
    //通知换肤
    @Override
    public void noticeSkinThemChanged() {
        List<Activity> activityList= ActivityUtils.getActivityList();
        MainActivityV2 mainActivityV2=null;
        if(activityList.size()>0){
            // Loops over all tracked activities: each one that is not a MainActivityV2 is
            // finished, and the last MainActivityV2 seen is kept.
            for(Activity activity:activityList){
                if(activity instanceof MainActivityV2){
                    mainActivityV2=(MainActivityV2)activity;
                }else {
                    //关闭其它的界面
                    ActivityUtils.finishActivity(activity,false);
                }
            }
        }
        // The tip appears only when a MainActivityV2 was found among the open activities.
        if(mainActivityV2!=null){
            TipsToast.INSTANCE.showTips("正在换肤.....");
        }
    }

    @Override
    public void openLayoutSettingCenter(Context context) {
        Intent intent=new Intent(context, LayoutSettingActivity.class);
        context.startActivity(intent);
    }
}
