/*
 * Turns a file path into an ACTION_VIEW intent chosen by the file's extension and starts it,
 * either from a given activity or from the application. getIntent checks that the file exists and
 * picks a type-specific builder. Each file builder chooses the URI form by API level: from Android
 * N on, a FileProvider content URI with a read grant; before it, a plain file URI. When no
 * activity is passed, the builders add FLAG_ACTIVITY_NEW_TASK, because the intent is then started
 * from the application context. The class also opens URLs in a viewer and passes keywords on to
 * MapUtils.
 */
package com.lannoro.vis.car;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.MapUtils;

import java.io.File;

/**
 * Description:打开指定文件的工具类.
 */

public class IntentOpenFile {
    /**
     * 打开指定文件
     *
     * @param activity
     * @param filePath
     */
    public static void open(Activity activity, String filePath) {
        // Nothing starts when the file is missing. If no installed app handles the intent,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent intent = getIntent(activity, filePath);
        if (intent != null)
            activity.startActivity(intent);
    }

    /**
     * 打开指定文件,EagvisApplication获取context
     *
     * @param filePath
     */
    public static void open(String filePath) {
        // A null activity makes every builder reached from getIntent add FLAG_ACTIVITY_NEW_TASK,
        // which starting from the application context requires.
        Intent intent = getIntent(null, filePath);
        if (intent != null)
            EagvisApplication.getInstance().startActivity(intent);
    }

    /**
     * Returns null only when the file does not exist. Any other path gets an intent, with
     * getAllIntent as the fallback for unlisted extensions.
     */
    private static Intent getIntent(Activity activity, String filePath) {

        File pathFile = new File(filePath);
        Intent intent = null;

        if (!pathFile.exists()) {
            EagLog.e(EagvisConstants.TAG_(IntentOpenFile.class), "文件不存在：" + filePath);
            return null;
        }

        String fileName = pathFile.getName();
        // The extension is everything after the last dot, lowercased, so "Song.MP3" gives "mp3". A
        // name without a dot gives lastIndexOf -1, so the substring starts at 0 and the whole name
        // is used: "README" becomes "readme" and falls through to the generic intent.
        String fileShortName = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        // Matching is exact, so "docx", "xlsx" and "pptx" skip the Word, Excel and PowerPoint
        // branches and reach getAllIntent.
        if (fileShortName.equals("m4a") || fileShortName.equals("mp3")
                || fileShortName.equals("mid") || fileShortName.equals("flac")
                || fileShortName.equals("xmf") || fileShortName.equals("ogg")
                || fileShortName.equals("wav")) {
            intent = getAudioFileIntent(activity, filePath);
        } else if (fileShortName.equals("3gp") || fileShortName.equals("mp4") || fileShortName.equals("mov")) {
            intent = getVideoFileIntent(activity, filePath);
        } else if (fileShortName.equals("jpg") || fileShortName.equals("gif")
                || fileShortName.equals("png") || fileShortName.equals("jpeg")
                || fileShortName.equals("bmp")) {
            intent = getImageFileIntent(activity, filePath);
        } else if (fileShortName.equals("apk")) {
            intent = getApkFileIntent(activity, filePath);
        } else if (fileShortName.equals("ppt")) {
            intent = getPptFileIntent(activity, filePath);
        } else if (fileShortName.equals("xls")) {
            intent = getExcelFileIntent(activity, filePath);
        } else if (fileShortName.equals("doc")) {
            intent = getWordFileIntent(activity, filePath);
        } else if (fileShortName.equals("pdf")) {
            intent = getPdfFileIntent(activity, filePath);
        } else if (fileShortName.equals("chm")) {
            intent = getChmFileIntent(activity, filePath);
        } else if (fileShortName.equals("txt")) {
            // Plain text is always opened from the file itself, never by parsing the path as a
            // URI.
            intent = getTextFileIntent(activity, filePath, false);
        } else {
            // Any extension not listed above, including "html", ends up here with the wildcard
            // MIME type.
            intent = getAllIntent(activity, filePath);
        }
        return intent;
    }

    /**
     * 打开所有文件
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getAllIntent(Activity activity, String param) {

        // With the wildcard MIME type, any app that accepts ACTION_VIEW for arbitrary types may be
        // offered.
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(param);
        // Build.VERSION_CODES.N is API 24. Apps targeting it or later get FileUriExposedException
        // for file URIs sent to other apps, so this branch uses FileProvider instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is this package's name plus ".fileprovider" and must match the
            // provider declared for the app. getUriForFile throws IllegalArgumentException when
            // the file lies outside that provider's configured paths, and it does so before any
            // flag is set.
            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {    //不是从Activity启动时需要新任务
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The read grant lets the receiving app open the content URI, which it could not read
            // without it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Data and type are set in one call because Intent.setData clears a type set earlier,
            // and setType clears the data.
            intent.setDataAndType(contentUri, "*/*");
        } else {
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setAction(Intent.ACTION_VIEW);
            // Before Android N the file URI is passed directly, and no permission grant is added.
            intent.setDataAndType(Uri.fromFile(file), "*/*");
        }
        return intent;
    }

    /**
     * 获取打开android手机apk
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getApkFileIntent(Activity activity, String param) {

        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);

            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The package-archive MIME type routes the file to apps that handle APK installs.
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        }
        return intent;
    }

    /**
     * 获取打开android手机视频intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getVideoFileIntent(Activity activity, String param) {

        // The image, PowerPoint, Excel, Word and PDF builders follow this same structure and
        // differ only in MIME type.
        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);

            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "video/*");
        } else {
            // Below Android N, the video, audio, image, document and text builders also add
            // CATEGORY_DEFAULT, which their N-and-later branches leave out.
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "video/*");
        }
        return intent;
    }

    /**
     * 打开音频
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getAudioFileIntent(Activity activity, String param) {
        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);

            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // These extras are passed unchanged to whichever player accepts the intent; the branch
            // below Android N sets only "url".
            intent.putExtra("oneshot", 0);
            intent.putExtra("configchange", 0);
            intent.putExtra("url", param);
            intent.setDataAndType(contentUri, "audio/*");
            // On API 24+ the caller receives a chooser wrapping this intent, which needs the new
            // task flag itself when started outside an activity. Below 24 the intent itself is
            // returned.
            Intent chooser = Intent.createChooser(intent, "请选择");
            // getFlags masked with FLAG_ACTIVITY_NEW_TASK yields that flag when activity was null
            // and 0 otherwise, so the chooser matches the inner intent in that respect.
            chooser.addFlags(intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            return chooser;
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "audio/*");

            intent.putExtra("url", param);
            return intent;
        }

    }

    /**
     * Android获取一个用于打开HTML文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getHtmlFileIntent(Activity activity, String param) {

        Uri uri = Uri.parse(param).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(param).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    /**
     * Android获取一个用于打开图片文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getImageFileIntent(Activity activity, String param) {

        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "image/*");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "image/*");

        }
        return intent;

    }

    /**
     * Android获取一个用于打开PPT文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getPptFileIntent(Activity activity, String param) {

        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.ms-powerpoint");
        } else {

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
        }
        return intent;

    }

    /**
     * Android获取一个用于打开Excel文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getExcelFileIntent(Activity activity, String param) {

        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.ms-excel");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        }
        return intent;

    }

    /**
     * Android获取一个用于打开Word文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getWordFileIntent(Activity activity, String param) {

        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/msword");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "application/msword");
        }
        return intent;

    }

    /**
     * Android获取一个用于打开CHM文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getChmFileIntent(Activity activity, String param) {

        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            // Unlike the other builders, this branch adds FLAG_ACTIVITY_NEW_TASK whether or not an
            // activity was given.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/x-chm");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "application/x-chm");
        }
        return intent;
    }

    /**
     * Android获取一个用于打开文本文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getTextFileIntent(Activity activity, String param, boolean paramBoolean) {

        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When paramBoolean is true, param is parsed as a URI string as it stands, such as an
            // existing content URI, instead of being turned into one from the file.
            if (paramBoolean) {
                Uri uri1 = Uri.parse(param);
                intent.setDataAndType(uri1, "text/plain");
            } else {
                intent.setDataAndType(contentUri, "text/plain");
            }
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (paramBoolean) {
                Uri uri = Uri.parse(param);
                intent.setDataAndType(uri, "text/plain");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "text/plain");
            }

        }
        return intent;
    }

    /**
     * Android获取一个用于打开PDF文件的intent
     *
     * @param activity
     * @param param
     * @return
     */
    public static Intent getPdfFileIntent(Activity activity, String param) {
        Intent intent = new Intent("android.intent.action.VIEW");

        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(EagvisApplication.getInstance(), EagvisApplication.getInstance().getPackageName() + ".fileprovider", file);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/pdf");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        }
        return intent;

    }

    /**
     * 打开URL 路径的，默认浏览器
     *
     * @param activity
     * @param url
     */
    public static void openUrl(Activity activity, String url) {

        // Starts from the given activity; without one, from the application with FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not validate the text, so a malformed URL still reaches startActivity.
        // That call throws ActivityNotFoundException when no app can view the URL.
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        (activity == null ? EagvisApplication.getInstance() : activity).startActivity(intent);
    }

    /**
     * 打开特定的关键字
     *
     * @param param
     */
    public static void openKeywords(String param) {
        // Passes the keyword straight to MapUtils.amapautoKeywords with no check of its own; that
        // method decides what happens with empty or null input.
        MapUtils.amapautoKeywords(param);
    }

}
