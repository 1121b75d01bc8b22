/*
 * Helpers that test whether a package is installed, offer a picker for driving directions among
 * two map apps found by package name, and open a URL in whatever app handles it. callMap checks
 * each package with isAvilible and lists the installed ones. A shared ButtonOnClick remembers the
 * row picked and, on confirm, builds that app's direction URI from the start and end coordinates.
 */
package com.prirotia.client.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.prirotia.client.R;

import java.util.ArrayList;
import java.util.List;

public class CheckAppInstaill {

    private static int index = 0;

    /**
     * 检测是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags 0 request basic info only; just the package names are used.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从packageInfos中将包名字逐一取出，压入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // Exact, case-sensitive match against the collected names.
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }


    public static void callMap(@NonNull final Context act, String currentLat, String currentLng, final String lat, final String lng) {
        ArrayList<String> mapArray = new ArrayList<>();
        if (CheckAppInstaill.isAvilible(act, "com.baidu.BaiduMap"))
            mapArray.add("百度地图");
        if (CheckAppInstaill.isAvilible(act, "com.autonavi.minimap"))
            mapArray.add("高德地图");
        // The listener starts at index 0 to match the item checked by default in
        // setSingleChoiceItems, so confirming without tapping opens the first listed app.
        ButtonOnClick onClick = new ButtonOnClick(act, 0, mapArray, currentLat, currentLng, lat, lng);
        // With neither package installed, only a toast is shown and no dialog opens.
        if (mapArray.size() == 0) { //没有安装百度或高德地图
            Toast.makeText(act.getApplicationContext(), "请安装百度或高德地图", Toast.LENGTH_SHORT).show();
        } else {
            // The labels are copied into an array because setSingleChoiceItems takes an array of
            // items.
            String[] itemsArray = new String[mapArray.size()];
            for (int i = 0; i < mapArray.size(); i++)
                itemsArray[i] = mapArray.get(i);
            new AlertDialog.Builder(act)
                    .setTitle("选择地图")
                    .setIcon(R.mipmap.icon_logo)
                    .setSingleChoiceItems(
                            itemsArray
                            , 0
                            , onClick
                    )
                    .setPositiveButton("确定", onClick)
                    .setNegativeButton("取消", onClick)
                    .show();
        }
    }

    /**
     * One instance serves the list rows and both buttons, so the row chosen earlier is still known
     * when the positive button is pressed.
     */
    private static class ButtonOnClick implements DialogInterface.OnClickListener {
        private int index;
        private ArrayList<String> mapArray;
        private String currentLng;
        private String currentLat;
        private String lat;
        private String lng;
        private Context context;

        public ButtonOnClick(Context context, int index, ArrayList<String> mapArray, String currentLat, String currentLng, String lat, String lng) {
            this.index = index;
            this.mapArray = mapArray;
            this.currentLng = currentLng;
            this.currentLat = currentLat;
            this.lat = lat;
            this.lng = lng;
            this.context = context;
        }

        public void onClick(DialogInterface dialog, int whichButton) {
            // List-row clicks pass the row position (0 or more), while buttons pass negative
            // constants. For example, tapping the second row stores 1, and then confirming opens
            // the second listed app.
            if (whichButton >= 0) {
                index = whichButton;
            } else {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    // Matches on the same label strings callMap added, so the two must stay
                    // identical.
                    String mapName = mapArray.get(index);
                    if (mapName.equals("百度地图")) {
                        try {
                            Intent intent = new Intent();
                            // The directions URI takes the origin and destination as "lat,lng"
                            // pairs in driving mode. The other app's URI takes separate slat/slon
                            // and dlat/dlon parameters instead.
                            intent.setData(Uri.parse("baidumap://map/direction?region=zhongguo&origin=" + currentLat + "," + currentLng + "&destination=" + lat + "," + lng + "&mode=driving"));
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (mapName.equals("高德地图")) {
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&slat=" + currentLat + "&slon=" + currentLng + "&sname=起点&dlat=" + lat + "&dlon=" + lng + "&dname=终点&dev=0&t=2"));
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                }
            }
        }
    }


    // 通过浏览器打开链接
    public static void callBrowser(Context context, String url) {

        // ActivityNotFoundException, thrown when no app handles the URI, is caught and logged, so
        // nothing opens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);// 打开浏览器
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
