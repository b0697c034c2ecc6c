package com.um.qianqian.cos;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferManager;

/**
 * 腾讯云 COS 服务：上传用的 CosXmlService 和 TransferManager，全局一份。
 */
public class CosServiceConfig {

    private static CosServiceConfig instance;

    private final CosXmlService cosXmlService;
    private final TransferManager transferManager;

    private CosServiceConfig(Context context) {
        cosXmlService = new CosXmlService(context);
        transferManager = new TransferManager(cosXmlService);
    }

    public static synchronized CosServiceConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CosServiceConfig(context.getApplicationContext());
        }
        return instance;
    }

    public CosXmlService getCosXmlService() {
        return cosXmlService;
    }

    public TransferManager getTransferManager() {
        return transferManager;
    }
}
