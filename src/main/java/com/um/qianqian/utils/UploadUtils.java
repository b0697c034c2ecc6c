/*
 * Uploads image and voice files to Tencent COS through the service held by CosServiceConfig and
 * reports results via UploadSuccess. uploadImage starts one async upload per image, and each
 * success callback appends its URL to the shared strings list. success() fires once that list is
 * as long as the image list. Voice uploads report a single URL through voiceSuccess. Every failure
 * calls error() and shows a warning dialog, which requires the context to be an AppCompatActivity.
 */
package com.um.qianqian.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.um.qianqian.cos.CosServiceConfig;

import java.io.File;
import java.util.ArrayList;

public class UploadUtils {
    /**
     * Receives every result; it is called from the COS result listeners, not from the calling
     * thread.
     */
    UploadSuccess uploadSuccess;
    Context context;

    /**
     * Uploads one file under the key "/image/" plus its file name, so "/sdcard/a.jpg" becomes
     * "/image/a.jpg". The images list is used only for its size, to know when all URLs have
     * arrived.
     */
    public void upLoadImages(String path, ArrayList<ImageItem> images) {
        strings.clear();
        File file = new File(path);
        String pathDir="image";//上传的文件夹名字
        // 文件名
        String fileName = file.getName();
        //存放的路径
        String cosPath = "/" + pathDir + "/" + fileName;
        PutObjectRequest putObjectRequest =
                new PutObjectRequest("YOUR_BUCKET-YOUR_APPID", cosPath, path);

        //预签名
        long signDuration = 600; //签名有效期，600秒

        // The request is signed for 600 seconds.
        putObjectRequest.setSign(signDuration,null,null);
        //设置进度监听
        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
            }
        });
        //上传

        mQServiceCfg.getCosXmlService().putObjectAsync(putObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String url = result.accessUrl;
                String https = "https://";
                if (url.contains("http") && url.contains("https")){
                    https = "";
                }else{
                    https = "https://";
                }
                strings.add(https+url);
                // URLs are added in the order the callbacks arrive, so with 3 images the third
                // success delivers the whole list.
                if (strings.size()==images.size()){
                    uploadSuccess.success(strings);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // This runs once per failed file. The cast fails if the context is not an
                // AppCompatActivity.
                uploadSuccess.error();
                TipDialog.show((AppCompatActivity) context,"上传失败", TipDialog.TYPE.WARNING);
                }
        });
    }
    private CosServiceConfig mQServiceCfg;

    /**
     * Works like upLoadImages but uses the "/voice/" folder and reports its single URL through
     * voiceSuccess.
     */
    public void upLoadVocie(String path) {
        File file = new File(path);
        String pathDir="voice";//上传的文件夹名字
        // 文件名
        String fileName = file.getName();
        //存放的路径
        String cosPath = "/" + pathDir + "/" + fileName;
        PutObjectRequest putObjectRequest =
                new PutObjectRequest("YOUR_BUCKET-YOUR_APPID", cosPath, path);


        //预签名
        long signDuration = 600; //签名有效期，600秒

        putObjectRequest.setSign(signDuration,null,null);
        //设置进度监听
        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
            }
        });
        //上传

        mQServiceCfg.getCosXmlService().putObjectAsync(putObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String url = result.accessUrl;
                String https = "https://";
                if (url.contains("http") && url.contains("https")){
                    https = "";
                }else{
                    https = "https://";
                }
                uploadSuccess.voiceSuccess(https+url);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                uploadSuccess.error();
                TipDialog.show((AppCompatActivity) context,"上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    /**
     * The COS configuration is fetched from the given context here, so the context must be valid
     * before any upload starts.
     */
    public UploadUtils(UploadSuccess uploadSuccess, Context context) {
        this.uploadSuccess = uploadSuccess;
        this.context=context;
        mQServiceCfg=CosServiceConfig.getInstance(context);
        strings = new ArrayList<>();
    }
    private ArrayList<String> strings;
    /**
     * Starts every upload at once without waiting, and completion is detected in the success
     * callback.
     */
    public void uploadImage(ArrayList<ImageItem> images){
        for (int i = 0; i < images.size(); i++) {
            upLoadImages(images.get(i).path,images);
        }
    }
    public interface UploadSuccess{
        void success( ArrayList<String> url);
        void error();
        void voiceSuccess( String url);
    }
}
