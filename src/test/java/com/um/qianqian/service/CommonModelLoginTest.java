package com.um.qianqian.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.jess.arms.integration.RepositoryManager;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.Constant;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Login by SMS code (job J2, then J5's registration) through CommonModel against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class CommonModelLoginTest {

    private static final String PHONE = "13800000000";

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
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHosts.PROPERTY);
    }

    @Test
    public void codeLoginRegistersANewUser() {
        model.sendCode(PHONE, Constant.CODE_TYPE_LOGIN).blockingFirst();
        LoginBean first = model.loginByCode(PHONE, "", 2, "", server.backend().sentCode(PHONE), 1).blockingFirst();
        assertEquals(0, first.getData().getStatus());

        RegisterEntity entity = new RegisterEntity();
        entity.setPhone(PHONE);
        entity.setNickName("小明");
        entity.setSex(1);
        LoginBean registered = model.register(entity).blockingFirst();
        assertEquals(1, registered.getData().getStatus());

        UserBean user = model.get_user_info(Integer.parseInt(registered.getData().getUid())).blockingFirst();
        assertEquals("小明", user.getData().getNickname());
    }

    @Test
    public void aWrongCodeIsRefused() {
        model.sendCode(PHONE, Constant.CODE_TYPE_LOGIN).blockingFirst();
        String wrong = "000000".equals(server.backend().sentCode(PHONE)) ? "111111" : "000000";
        assertNotEquals(1, model.loginByCode(PHONE, "", 2, "", wrong, 1).blockingFirst().getCode());
    }
}
