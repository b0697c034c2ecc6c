/*
 * Looks up a device identifier on the calling thread by taking the first matching device family
 * from DeviceBrandChecker. Each branch decides support from a system property, a loadable class,
 * an installed package or provider, or a reflective method, and may prepare an Intent for a vendor
 * service. Unsupported devices get an empty result at once; families read through a content
 * provider, reflection or a class go to queryIdentifierProvider; the rest bind the service, wait
 * up to 3 seconds for the binder on binderQueue, and read the identifier through
 * IdentifierServiceStub. Binding and waiting block, which is why DeviceIdManager runs each request
 * on its own thread.
 */
package cc.quicklogin.common.deviceid;

import app.login.util.XorCodec;
import app.login.util.Logger;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class IdentifierFetcher {

    /**
     * Byte tables that XorCodec decodes at their point of use into parts of method names, paths,
     * arguments and property names.
     */
    private static final byte[] KEYGUARD_METHOD_SUFFIX_BYTES = new byte[]{69, 107, 99, 110};
    private static final byte[] VIVO_PATH_BYTES = new byte[]{69, 75, 67, 78};
    private static final byte[] ID_METHOD_BYTES = new byte[]{109, 111, 126, 69, 75, 67, 78};
    private static final byte[] MEIZU_ARG_BYTES = new byte[]{101, 107, 99, 110};
    private static final byte[] VIVO_PROP_SUFFIX_BYTES = new byte[]{121, 127, 122, 122, 101, 120, 126, 111, 110};
    private static final byte[] HEYTAP_NAME_BYTES = new byte[]{101, 122, 111, 100, 99, 110};

    private final Context context;
    /**
     * A queue with capacity 1 that hands the binder from the connection callback to the thread
     * waiting in fetchIdentifier.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            try {
                // put can throw InterruptedException; it is logged instead of rethrown, and the
                // waiting poll then times out.
                binderQueue.put(binder);
            } catch (Throwable e) {
                Logger.debugException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    IdentifierFetcher(Context context) {
        this.context = context;
    }

    /**
     * Returns the lowercase hex SHA-1 of the first signing certificate, or null when there is none
     * or any step throws; API 28 and above read signingInfo, older versions read the signatures
     * field.
     */
    private String getAppSignatureSha1() {
        String sign = null;
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }
            if (null != signatures && signatures.length > 0) {
                try {
                    Signature signature = signatures[0];
                    byte[] sha1Bytes = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : sha1Bytes) {
                        // OR-ing 256 forces three hex digits, so substring(1, 3) keeps a
                        // zero-padded two-digit byte: 0x0a becomes 0x10a, which gives "0a".
                        stringBuilder.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                    }
                    sign = stringBuilder.toString();
                } catch (Throwable e) {
                    Logger.debugException(e);
                }
            }
        } catch (Throwable e) {
            Logger.debugException(e);
        }
        return sign;
    }

    /**
     * Serves as an installed-package check: null means the package is not installed.
     */
    private static PackageInfo getPackageInfoOrNull(PackageManager manager, String pkgName) {
        try {
            return manager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void notifyCallback(IdentifierCallback callback, String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @SuppressLint("PrivateApi")
    void fetchIdentifier(IdentifierCallback callback) {
        // Default package, which is also the first candidate in the installed-package fallback
        // chain further down.
        String pkgName = "com.huawei.hwid";
        int sdkVersion = Build.VERSION.SDK_INT;
        Exception lookupError;
        boolean isSupport = false;
        try {
            Intent intent = new Intent();
            PackageManager manager = context.getPackageManager();
            if (DeviceBrandChecker.isVivo()) {
                // Support here comes only from a system property equal to "1" on API 28 and above;
                // below that, isSupport stays false.
                if (sdkVersion >= 28) {
                    String prop = DeviceBrandChecker.getProp("persist.sys.identifierid." + XorCodec.decode(VIVO_PROP_SUFFIX_BYTES), "0");
                    isSupport = prop.equals("1");
                }
            } else if (DeviceBrandChecker.isOppo() || DeviceBrandChecker.isRealme()) {
                pkgName = "com.heytap." + XorCodec.decode(HEYTAP_NAME_BYTES);
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (isSupport) {
                    intent.setAction("action.com.heytap." + XorCodec.decode(HEYTAP_NAME_BYTES) + ".OPEN_ID_SERVICE");
                    intent.setComponent(new ComponentName(pkgName, "com.heytap." + XorCodec.decode(HEYTAP_NAME_BYTES) + ".IdentifyService"));
                }
            } else if (DeviceBrandChecker.isXiaomi() || DeviceBrandChecker.isMotorola() || DeviceBrandChecker.isSonyDevice()) {
                try {
                    Class.forName("com.android.id.impl.IdProviderImpl");
                    isSupport = true;
                } catch (Exception e) {
                    lookupError = e;
                    isSupport = false;
                }
            } else if (DeviceBrandChecker.isPpsOaid() || DeviceBrandChecker.isSmartisan()) {
                // Tries three packages in turn and keeps the first installed one in pkgName, which
                // the bind intent then targets through setPackage.
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (!isSupport) {
                    pkgName = "com.huawei.hwid.tv";
                    info = getPackageInfoOrNull(manager, pkgName);
                    isSupport = info != null;
                    if (!isSupport) {
                        pkgName = "com.huawei.hms";
                        info = getPackageInfoOrNull(manager, pkgName);
                        isSupport = info != null;
                    }
                }
                if (isSupport) {
                    intent.setAction("com.uodis.opendevice.OPENIDS_SERVICE");
                    intent.setPackage(pkgName);
                }
            } else if (DeviceBrandChecker.isSamsung()) {
                pkgName = "com.samsung.android.deviceidservice";
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (isSupport) {
                    intent.setClassName(pkgName, "com.samsung.android.deviceidservice.DeviceIdService");
                }
            } else if (DeviceBrandChecker.isAsus()) {
                pkgName = "com.asus.msa.SupplementaryDID";
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (isSupport) {
                    intent.setAction("com.asus.msa.action.ACCESS_DID");
                    intent.setComponent(new ComponentName(pkgName, "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
                }
            } else if (DeviceBrandChecker.isCreator()) {
                pkgName = "com.android.creator";
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
            } else if (DeviceBrandChecker.isZui() || DeviceBrandChecker.isLenovo()) {
                pkgName = "com.zui.deviceidservice";
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (isSupport) {
                    intent.setClassName(pkgName, "com.zui.deviceidservice.DeviceidService");
                }
            } else if (DeviceBrandChecker.isMeizu()) {
                pkgName = "com.meizu.flyme.openidsdk";
                // Support is tested by resolving a content provider authority instead of looking
                // up a package.
                ProviderInfo providerInfo = manager.resolveContentProvider(pkgName, 0);
                isSupport = providerInfo != null;
            } else if (DeviceBrandChecker.isNubia()) {
                // Support depends only on the API level being 29 or higher; the identifier is read
                // later from a content provider.
                isSupport = sdkVersion >= 29;
            } else if (DeviceBrandChecker.isCoolpad(context)) {
                pkgName = "com.coolpad.deviceidsupport";
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (isSupport) {
                    intent.setComponent(new ComponentName(pkgName, "com.coolpad.deviceidsupport.DeviceIdService"));
                }
            } else if (DeviceBrandChecker.isKeyguard()) {
                // Support means the isSupported method can be invoked and returns true. If the
                // lookup throws, isSupport stays false.
                KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (mKeyguardManager != null) {
                    try {
                        isSupport = Boolean.TRUE.equals(mKeyguardManager.getClass().getDeclaredMethod("isSupported").invoke(mKeyguardManager));
                    } catch (Exception e) {
                        lookupError = e;
                    }
                }
            } else {
                // Fallback for every family not matched above: it starts a helper service, using
                // startForegroundService on API 26 and above, and prepares a bind intent for a
                // second service; both intents carry this app's package name.
                pkgName = "com.mdid.msa";
                PackageInfo info = getPackageInfoOrNull(manager, pkgName);
                isSupport = info != null;
                if (isSupport) {
                    Intent serviceIntent = new Intent("com.bun.msa.action.start.service");
                    serviceIntent.setClassName(pkgName, "com.mdid.msa.service.MsaKlService");
                    serviceIntent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
                    if (sdkVersion < 26) {
                        context.startService(serviceIntent);
                    } else {
                        context.startForegroundService(serviceIntent);
                    }
                    intent.setAction("com.bun.msa.action.bindto.service");
                    intent.setClassName(pkgName, "com.mdid.msa.service.MsaIdService");
                    intent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
                }
            }

            // An unsupported device gets an empty string and no service is bound.
            if (!isSupport) {
                notifyCallback(callback, "");
                return;
            }

            // These families read the identifier without binding a service;
            // queryIdentifierProvider delivers its own result to the callback.
            if (DeviceBrandChecker.isXiaomi() || DeviceBrandChecker.isMotorola() || DeviceBrandChecker.isSonyDevice() || DeviceBrandChecker.isVivo() || DeviceBrandChecker.isMeizu() || DeviceBrandChecker.isNubia() || DeviceBrandChecker.isKeyguard()) {
                queryIdentifierProvider(callback);
            } else {
                String result = "";
                boolean usePPSID = false;
                boolean bindTimedOut = false;

                try {
                    // On API 24 and above, a non-empty Settings.Global value is delivered directly
                    // and binding is skipped; the return still passes through the finally block.
                    if (DeviceBrandChecker.isPpsOaid() && sdkVersion >= 24) {
                        ContentResolver contentResolver = context.getContentResolver();

                        try {
                            String ppsOaid = Settings.Global.getString(contentResolver, "pps_oaid");
                            if (!TextUtils.isEmpty(ppsOaid)) {
                                notifyCallback(callback, ppsOaid);
                                usePPSID = true;
                            }
                        } catch (Exception ignore) {
                        }

                        if (usePPSID) {
                            return;
                        }
                    }

                    // When bindService returns false, nothing is bound and the finally block
                    // delivers the empty result.
                    if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                        // Waits up to 3 seconds for onServiceConnected; a null return means the
                        // wait timed out.
                        IBinder binder = binderQueue.poll(3L, TimeUnit.SECONDS);
                        if (binder != null) {
                            String SHA1 = getAppSignatureSha1();
                            String packageName = context.getPackageName();
                            // The app's package name and signing-certificate hash are passed to
                            // IdentifierServiceStub together with the fixed tag "OUID".
                            IdentifierService identifierService = IdentifierServiceStub.fromBinder(context, binder, packageName, SHA1, "OUID");
                            // Only a service that reports itself supported and not restricted
                            // yields an identifier; otherwise result stays empty.
                            if (identifierService != null && identifierService.isSupported() && !identifierService.isRestricted()) {
                                result = identifierService.getIdentifier();
                            }
                        } else {
                            bindTimedOut = true;
                        }
                    }
                } catch (Throwable e) {
                    Logger.debugException(e);
                } finally {
                    context.unbindService(connection);
                    // No result is delivered when the pps id was already sent or the bind timed out.
                    if (!usePPSID && !bindTimedOut) {
                        notifyCallback(callback, result);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure in the branches above, including one thrown inside a callback, is logged
            // and swallowed, so on that path the caller gets no result.
            Logger.debugException(e);
        }
    }

    /**
     * Reads the identifier without binding a service, choosing the source by device family in the
     * same order as fetchIdentifier. A null or empty result, including after a logged exception,
     * becomes an empty string, which is both passed to the callback and returned.
     */
    public String queryIdentifierProvider(IdentifierCallback callback) {
        String result = null;
        try {
            if (!DeviceBrandChecker.isXiaomi() && !DeviceBrandChecker.isMotorola() && !DeviceBrandChecker.isSonyDevice()) {
                Object obj;
                if (DeviceBrandChecker.isVivo()) {
                    // Reads the "value" column of the first row from a content provider; a cursor
                    // with no rows leaves result null.
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/" + XorCodec.decode(VIVO_PATH_BYTES));
                    ContentResolver resolver = context.getContentResolver();
                    Cursor cr = resolver.query(uri, null, null, null, null);
                    if (cr != null && !cr.isClosed()) {
                        if (cr.moveToNext()) {
                            result = cr.getString(cr.getColumnIndex("value"));
                        }

                        cr.close();
                    }
                } else if (DeviceBrandChecker.isKeyguard()) {
                    KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // Calls a hidden no-argument method found by reflection, whose name ends with
                    // a decoded suffix, and uses its toString.
                    Method obtain = mKeyguardManager.getClass().getDeclaredMethod("obtain" + XorCodec.decode(KEYGUARD_METHOD_SUFFIX_BYTES));
                    obj = obtain.invoke(mKeyguardManager);
                    if (obj != null) {
                        result = obj.toString();
                    }
                } else if (DeviceBrandChecker.isMeizu()) {
                    String pkgName = "content://com.meizu.flyme.openidsdk/";
                    Uri uri = Uri.parse(pkgName);
                    // The decoded string is passed as the selection arguments, with a null
                    // selection.
                    String[] KEYS = {XorCodec.decode(MEIZU_ARG_BYTES)};
                    Cursor cr = context.getContentResolver().query(uri, null, null, KEYS, null);
                    if (cr != null && !cr.isClosed()) {
                        try {
                            cr.moveToFirst();
                            int resultIndex = cr.getColumnIndex("value");
                            // getColumnIndex returns -1 when the column is missing, and result
                            // then stays null.
                            if (resultIndex >= 0) {
                                result = cr.getString(resultIndex);
                            }
                        } finally {
                            cr.close();
                        }
                    }
                } else if (DeviceBrandChecker.isNubia()) {
                    String URI_STRING = "content://cn.nubia.identity/identity";
                    Uri uri = Uri.parse(URI_STRING);
                    Bundle cr = null;
                    // Above API 17, a ContentProviderClient is acquired and then closed with close
                    // on API 24 and above or with release below it; on API 11 to 17,
                    // ContentResolver.call is used directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ContentProviderClient mContentProviderClient = context.getContentResolver().acquireContentProviderClient(uri);
                        if (mContentProviderClient != null) {
                            cr = mContentProviderClient.call(XorCodec.decode(ID_METHOD_BYTES), null, null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mContentProviderClient.close();
                            } else {
                                mContentProviderClient.release();
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        cr = context.getContentResolver().call(uri, XorCodec.decode(ID_METHOD_BYTES), null, null);
                    }

                    if (cr != null) {
                        // A code of 0 signals success; a missing key defaults to -1 and leaves
                        // result null.
                        int code = cr.getInt("code", -1);
                        if (code == 0) {
                            result = cr.getString("id");
                        }
                    }
                }
            } else {
                // For the families detected by the class lookup, creates the implementation class
                // reflectively and invokes a decoded-name method that takes a Context.
                Class clazz = Class.forName("com.android.id.impl.IdProviderImpl");
                Method getUDID = clazz.getMethod(XorCodec.decode(ID_METHOD_BYTES), Context.class);
                Object obj = clazz.newInstance();
                result = (String) getUDID.invoke(obj, context);
            }
        } catch (Throwable e) {
            Logger.debugException(e);
        }

        if (TextUtils.isEmpty(result)) {
            result = "";
        }
        notifyCallback(callback, result);
        return result;
    }
}
