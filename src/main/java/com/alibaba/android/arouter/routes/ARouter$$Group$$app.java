/*
 * Registers the routes of the "app" group in a map supplied by the caller. Each route string is
 * paired with a RouteMeta that records the target class, its kind (screen, fragment or provider
 * service), the group and, for some routes, a map of extra names to type codes. The single method
 * only writes into the map it receives and keeps no state of its own. Calling it again puts equal
 * entries under the same keys. Every route is placed in group "app", matching the "/app/" prefix
 * of each key, and all routes share the same priority and extra arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.net.common.ad.SecondSplashAdActivity;
import com.net.common.base.ObjectSerialization;
import com.net.common.ui.aboutUs.AboutUsActivity;
import com.net.common.ui.baseinfo.BaseInfoActivity;
import com.net.common.ui.chat.ChatUseActivity;
import com.net.common.ui.chat.HelpChatActivity;
import com.net.common.ui.devtool.DevelopToolActivity;
import com.net.common.ui.dialog.WebDialog;
import com.net.common.ui.guide.KeyBoardGuideActivity;
import com.net.common.ui.keyboard.IntimacyActivity;
import com.net.common.ui.keyboard.KeyboardActivity;
import com.net.common.ui.keyboard.ReplayActivity;
import com.net.common.ui.keyboard.SortToneActivity;
import com.net.common.ui.login.LoginDialog;
import com.net.common.ui.lovetalk.LoveTalkActivity;
import com.net.common.ui.main.MainActivity;
import com.net.common.ui.mine.MineActivity;
import com.net.common.ui.pictureChat.PictureChatExampleActivity;
import com.net.common.ui.pictureChat.PictureChatResultActivity;
import com.net.common.ui.pictureChat.PictureDynamicExampleActivity;
import com.net.common.ui.pictureChat.PictureDynamicResultActivity;
import com.net.common.ui.router.OnePixActivity;
import com.net.common.ui.router.RouterActivity;
import com.net.common.ui.scene.SceneDetailActivity;
import com.net.common.ui.search.SearchActivity;
import com.net.common.ui.setting.DeleteAccountActivity;
import com.net.common.ui.setting.SettingActivity;
import com.net.common.ui.skin.KeyboardSkinActivity;
import com.net.common.ui.skin.KeyboardSkinDetailActivity;
import com.net.common.ui.skin.KeyboardSkinMineActivity;
import com.net.common.ui.skin.KeyboardSoundActivity;
import com.net.common.ui.slang.SlangActivity;
import com.net.common.ui.splash.SplashActivity;
import com.net.common.ui.teach.TeachArticleActivity;
import com.net.common.ui.test.TestActivity;
import com.net.common.ui.web.WebActivity;
import com.net.common.ui.web.WebNativeActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup contract, so the router gets this group's table by calling
 * loadInto with its route map; nothing is registered until that call is made.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Finish initial load
   *
   * @param atlas Target
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put passes, in order: route kind, destination class, recorded path, group name, an
    // optional parameter-type map, priority -1 and extra Integer.MIN_VALUE. The map key keeps its
    // mixed case, e.g. "/app/AboutUsActivity", while the recorded path is lowercased to
    // "/app/aboutusactivity", so reading this map needs the exact mixed-case key. A null in the
    // parameter-map position means the route declares no typed extras.
    atlas.put("/app/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutusactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/BaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BaseInfoActivity.class, "/app/baseinfoactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChatUseActivity", RouteMeta.build(RouteType.ACTIVITY, ChatUseActivity.class, "/app/chatuseactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeleteAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/app/deleteaccountactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DevelopToolActivity", RouteMeta.build(RouteType.ACTIVITY, DevelopToolActivity.class, "/app/developtoolactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key's last segment need not match the class. This key points at KeyBoardGuideActivity,
    // so renaming either the key or the class alone breaks any navigation that uses this string.
    atlas.put("/app/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, KeyBoardGuideActivity.class, "/app/guideactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HelpChatActivity", RouteMeta.build(RouteType.ACTIVITY, HelpChatActivity.class, "/app/helpchatactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/IntimacyActivity", RouteMeta.build(RouteType.ACTIVITY, IntimacyActivity.class, "/app/intimacyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/KeyboardActivity", RouteMeta.build(RouteType.ACTIVITY, KeyboardActivity.class, "/app/keyboardactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/KeyboardSkinActivity", RouteMeta.build(RouteType.ACTIVITY, KeyboardSkinActivity.class, "/app/keyboardskinactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/KeyboardSkinDetailActivity", RouteMeta.build(RouteType.ACTIVITY, KeyboardSkinDetailActivity.class, "/app/keyboardskindetailactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/KeyboardSkinMineActivity", RouteMeta.build(RouteType.ACTIVITY, KeyboardSkinMineActivity.class, "/app/keyboardskinmineactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/KeyboardSoundActivity", RouteMeta.build(RouteType.ACTIVITY, KeyboardSoundActivity.class, "/app/keyboardsoundactivity", "app", null, -1, Integer.MIN_VALUE));
    // Registered as FRAGMENT rather than ACTIVITY, so even though the key ends in "Activity", this
    // route yields a LoginDialog instance instead of starting a screen.
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.FRAGMENT, LoginDialog.class, "/app/loginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/LoveTalkActivity", RouteMeta.build(RouteType.ACTIVITY, LoveTalkActivity.class, "/app/lovetalkactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/app/mineactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/OnePixActivity", RouteMeta.build(RouteType.ACTIVITY, OnePixActivity.class, "/app/onepixactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PictureChatExampleActivity", RouteMeta.build(RouteType.ACTIVITY, PictureChatExampleActivity.class, "/app/picturechatexampleactivity", "app", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass filled in its instance initializer; it
    // maps the extra name "chatPicturePath" to type code 8. The PictureDynamicResultActivity route
    // below uses the same single entry.
    atlas.put("/app/PictureChatResultActivity", RouteMeta.build(RouteType.ACTIVITY, PictureChatResultActivity.class, "/app/picturechatresultactivity", "app", new java.util.HashMap<String, Integer>(){{put("chatPicturePath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PictureDynamicExampleActivity", RouteMeta.build(RouteType.ACTIVITY, PictureDynamicExampleActivity.class, "/app/picturedynamicexampleactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PictureDynamicResultActivity", RouteMeta.build(RouteType.ACTIVITY, PictureDynamicResultActivity.class, "/app/picturedynamicresultactivity", "app", new java.util.HashMap<String, Integer>(){{put("chatPicturePath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ReplayActivity", RouteMeta.build(RouteType.ACTIVITY, ReplayActivity.class, "/app/replayactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RouterActivity", RouteMeta.build(RouteType.ACTIVITY, RouterActivity.class, "/app/routeractivity", "app", null, -1, Integer.MIN_VALUE));
    // Three extras are declared here, all with code 8. A HashMap iterates by hash, not in the
    // order of the put calls, so nothing should depend on the order in which these keys come back.
    atlas.put("/app/SceneDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SceneDetailActivity.class, "/app/scenedetailactivity", "app", new java.util.HashMap<String, Integer>(){{put("itemId", 8); put("sceneTopic", 8); put("sceneId", 8); }}, -1, Integer.MIN_VALUE));
    // Unlike every other typed extra in this table, startSearch uses type code 0 while
    // searchKeyWords uses 8. The two extras of this route are therefore declared with different
    // kinds.
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", new java.util.HashMap<String, Integer>(){{put("startSearch", 0); put("searchKeyWords", 8); }}, -1, Integer.MIN_VALUE));
    // Both notTwice and routerUrl carry code 8, so the two extras are declared with the same kind.
    atlas.put("/app/SecondSplashAdActivity", RouteMeta.build(RouteType.ACTIVITY, SecondSplashAdActivity.class, "/app/secondsplashadactivity", "app", new java.util.HashMap<String, Integer>(){{put("notTwice", 8); put("routerUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", null, -1, Integer.MIN_VALUE));
    // itemId also appears on the SceneDetailActivity route with the same code 8; each route keeps
    // its own separate map instance.
    atlas.put("/app/SlangActivity", RouteMeta.build(RouteType.ACTIVITY, SlangActivity.class, "/app/slangactivity", "app", new java.util.HashMap<String, Integer>(){{put("itemId", 8); put("slangId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SortToneActivity", RouteMeta.build(RouteType.ACTIVITY, SortToneActivity.class, "/app/sorttoneactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, Integer.MIN_VALUE));
    // This route has a single extra, secondTabPosition, with code 8 like most typed extras here;
    // startSearch is the only one that differs.
    atlas.put("/app/TeachArticleActivity", RouteMeta.build(RouteType.ACTIVITY, TeachArticleActivity.class, "/app/teacharticleactivity", "app", new java.util.HashMap<String, Integer>(){{put("secondTabPosition", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/TestActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/app/testactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/webactivity", "app", null, -1, Integer.MIN_VALUE));
    // This is the second FRAGMENT route. As with the login entry, the router hands back a
    // WebDialog instance rather than launching a screen.
    atlas.put("/app/WebDialog", RouteMeta.build(RouteType.FRAGMENT, WebDialog.class, "/app/webdialog", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/WebNativeActivity", RouteMeta.build(RouteType.ACTIVITY, WebNativeActivity.class, "/app/webnativeactivity", "app", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry, so ObjectSerialization is registered as a service object
    // rather than a screen. The key and the recorded path are identical here, because
    // "/app/custom/json" is already all lowercase.
    atlas.put("/app/custom/json", RouteMeta.build(RouteType.PROVIDER, ObjectSerialization.class, "/app/custom/json", "app", null, -1, Integer.MIN_VALUE));
  }
}
