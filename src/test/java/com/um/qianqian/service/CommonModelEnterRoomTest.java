package com.um.qianqian.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.jess.arms.integration.RepositoryManager;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CreateRoomBran;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.JsonUtil;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creating and entering a voice room (job J8) through CommonModel against the local backend; the
 * answers' data is decrypted and parsed as the screens do it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonModelEnterRoomTest {

    private BackendServer server;
    private CommonModel model;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startForApp(0);
        OkHttpClient client = BackendHosts.register(new OkHttpClient.Builder()).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://gateway.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        model = new CommonModel(new RepositoryManager(retrofit));
        model.sendCode("13800000001", Constant.CODE_TYPE_LOGIN).blockingFirst();
        model.loginByCode("13800000001", "", 2, "", server.backend().sentCode("13800000001"), 1).blockingFirst();
        RegisterEntity entity = new RegisterEntity();
        entity.setPhone("13800000001");
        entity.setNickName("房主");
        model.register(entity).blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHosts.PROPERTY);
    }

    private static <T> T decrypted(BaseBean bean, Class<T> type) {
        return JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}", type);
    }

    @Test
    public void aCreatedRoomCanBeEntered() {
        CreateRoomBran created = decrypted(model.create_room("", "夜聊", "hi", "1").blockingFirst(), CreateRoomBran.class);
        EnterRoom entered = decrypted(model.enter_room(created.getData().getRoomId(), "").blockingFirst(), EnterRoom.class);
        assertFalse(entered.getData().isNeedPassInd());
        assertEquals("夜聊", entered.getData().getRoomInfo().getRoomName());
        assertEquals("1", entered.getData().getRoomInfo().getRoomType());
    }

    @Test
    public void aMissingRoomIsRefused() {
        assertNotEquals(1, model.enter_room("999", "").blockingFirst().getCode());
    }
}
