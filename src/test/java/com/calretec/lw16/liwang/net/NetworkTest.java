package com.calretec.lw16.liwang.net;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.BannerResult;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryReult;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.IIndexMainView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.IndexMainPresenter;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.ObjectEntity;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginResult;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginBody;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginImpl;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginPresenter;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The network layer: a presenter's call goes through Retrofit and SubscribCallBack to the
 * stand-in and its answer, parsed from the server's PascalCase JSON, reaches the view on the main
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void standIn() throws Exception {
        AppHost.startStandIn();
    }

    @Test
    public void anAnswerReachesTheViewParsed() throws Exception {
        final List<Object> seen = new ArrayList<>();
        IndexMainPresenter presenter = new IndexMainPresenter(new IIndexMainView() {
            public void loadGiftCategiry(GiftCategoryReult result) { seen.add(result); }
            public void getBanner(BannerResult result) { }
            public void showLoad(String msg) { }
            public void success(ObjectEntity entity) { seen.add(entity); }
            public void falil(String msg) { seen.add(msg); }
            public void hideLoad() { }
        });
        presenter.getGiftCategory();
        AppHost.waitFor(() -> !seen.isEmpty());

        GiftCategoryReult result = (GiftCategoryReult) seen.get(0);
        assertTrue(result.isStatus());
        assertFalse(result.getResult().isEmpty());
        for (GiftCategoryEntity category : result.getResult()) {
            assertNotNull(category.getId());
            assertNotNull(category.getName());
        }
    }

    @Test
    public void aWrongSmsCodeComesBackAsAFalseStatus() throws Exception {
        final List<Object> seen = new ArrayList<>();
        QuickLoginPresenter presenter = new QuickLoginPresenter(new QuickLoginImpl() {
            public void sendCodeSuccess(OrdinalTextEntity result) { seen.add(result); }
            public void getUserInfo(UserInfoResult result) { }
            public void loading(String loadMsg) { }
            public void hide() { seen.add("hide"); }
            public void fail(String errorMsg) { seen.add(errorMsg); }
            public void successLoad(LoginResult result) { seen.add(result); }
        });
        QuickLoginBody body = new QuickLoginBody();
        body.setPhone("139" + (10000000 + (int) (Math.random() * 89999999)));
        body.setVerifyCode("000000");
        presenter.quickLogin(body, "");
        AppHost.waitFor(() -> seen.contains("hide"));

        LoginResult result = (LoginResult) seen.get(0);
        assertFalse(result.isStatus());
        assertNotNull(result.getMessage());
        assertEquals("hide", seen.get(1));
    }
}
