/*
 * Hosts a Unity player as the whole activity content and connects it to vivo ad, vivo account and
 * Umeng analytics SDK calls. The public entry methods either store a key in limit and call
 * showVideo, or call ShowCpJianGe. showVideo loads a rewarded video, and when playback completes
 * SendReward turns limit into a UnitySendMessage callback. ShowCpJianGe loads a native express ad
 * only when more than 30 seconds have passed since LastTime. onCreate starts a banner that
 * dingbanner rebuilds every 30 seconds and delays analytics setup by 3 seconds; lifecycle, key and
 * motion events are forwarded to UnityPlayer.
 */
package com.l.p;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.l.p.util.SettingSp;
import com.l.p.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UnityPlayerActivity extends Activity {
    /**
     * Set to this in onCreate and used as the Context and for runOnUiThread in the entry methods,
     * so it is null until onCreate has run.
     */
    public UnityPlayerActivity act;
    /**
     * Index handed back to Unity with NeiTui_CallBack when a NeiTexture reward video completes. It
     * is written on the caller's thread.
     */
    public String vinDex=" index;";
    /**
     * Passed to UMConfigure.init as the app key, together with QuDao as the channel, in the
     * delayed task posted from onCreate.
     */
    public static String Umkey = "YOUR_UMENG_APP_KEY";
    public static String QuDao = "Vivo";
    /**
     * Becomes true through a task posted 90 seconds after onCreate; being static, it keeps that
     * value for later instances in the same process.
     */
    public static boolean isClick = false;
    /**
     * Key of the latest rewarded-video request, written on the UI thread just before showVideo;
     * SendReward compares it with equals, so it must be non-null by the time a video completes.
     */
    public String limit;
    /**
     * Milliseconds of the latest native express request, also restamped when that ad renders; 0 at
     * start, so the first ShowCpJianGe call always passes the 30 second check.
     */
    public long LastTime = 0;
    /**
     * Written by ShowCpJianGe on the calling thread and read later by the runnable it posts.
     */
    public long CurrentTime = 0;
    protected UnityPlayer mUnityPlayer;
    private LinearLayout  bannerLayout;
    private LinearLayout nativeAdLayout;
    private BannerAdParams adParams;
    private VivoBannerAd vivoBannerAd;
    /**
     * Read from SettingSp once, when the activity is constructed, so a changed setting applies
     * only to a new activity instance.
     */
    private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
    /**
     * Replaced on each showVideo call; the listeners always act on whatever object this field
     * holds at callback time.
     */
    public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * 插屏
     */
    private VivoInterstitialAd mVivoInterstitialAd;
    /**
     * Shared log tag for every ad callback in this class.
     */
    private static final String TAG = "InterstitialActivity";
    /**
     * 激励广告
     */
    private UnifiedVivoRewardVideoAdListener rewardAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady 广告加载成功");
            // The field is assigned in showVideo before loadAd runs, so it is normally set when
            // the ad becomes ready.
            if (vivoRewardVideoAd != null) {
                vivoRewardVideoAd.showAd(act);
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // A failed load only logs, so the game gets no callback and the reward for that
            // request is never sent.
            Log.e(TAG, "onAdFailed:广告加载失败" + error.toString());
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick 广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow 广告展示成功");

        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose 广告被关闭");
        }

        @Override
        public void onRewardVerify() {

        }
    };

    /**
     * Attached to every rewarded ad in showVideo; only its completion callback has an effect, the
     * others log.
     */
    private MediaListener mediaRewardListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.e(TAG, "onVideoError:" + error.toString());
        }

        // The reward is granted when playback finishes, not in onRewardVerify, which does nothing.
        // The triggering method only starts the load, so a video that fails sends nothing.
        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion");
            SendReward();

        }

        @Override
        public void onVideoCached() {

        }
    };

    /**
    插页视频广告
     */
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {

        /**
         * 广告加载成功
         */
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // vivoInterstitialAd is assigned in loadVideoAd before loadVideoAd on the SDK object
            // is called, so the interstitial video is shown as soon as it loads.
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        }

        /**
         * 广告加载失败
         */
        @Override
        public void onAdFailed(VivoAdError error) {
            Log.e(TAG, "onAdFailed:" + error.toString());
        }

        /**
         * 广告被点击时回调该方法
         */
        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        /**
         * 广告展示成功
         */
        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        /**
         * 广告被关闭
         */
        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose");
        }
    };

    /**
     * 视频广告播放状态监听器
     */
    private MediaListener mediaListener = new MediaListener() {
        /**
         * 视频开始播放
         */
        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        /**
         * 视频暂停
         */
        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause....");
        }

        /**
         * 视频继续播放
         */
        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");
        }

        /**
         * 视频播放出错
         */
        @Override
        public void onVideoError(VivoAdError error) {

        }

        /**
         * 视频播放结束
         */
        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {

        }
    };
    /**
    原生视频广告
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Holds the latest native express request object; loadNativeExpress replaces it on each call.
     */
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Fixed native express position id; showVideo declares a local variable with the same name
     * that hides this field inside that method.
     */
    private String positionId = "YOUR_NATIVE_EXPRESS_POSITION_ID";
    /**
     * Shared by every native express request; it places the rendered view into nativeAdLayout and
     * tracks its lifecycle.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        /**
         * 广告请求成功且渲染成功
         */
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdReady................");
            showTip("广告加载成功");
            // Restamping here moves the start of the 30 second gap from the request time to the
            // moment the ad rendered.
            LastTime = System.currentTimeMillis();
            if (adView != null) {

                // nativeAdLayout was created by loadNativeExpress before loadAd, so it already
                // exists when this callback fires.
                nativeExpressView = adView;
                // This listener only logs playback events; nothing in it affects layout or reward
                // state.
                nativeExpressView.setMediaListener(new MediaListener() {

                    /**
                     * 视频开始播放
                     */
                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "onVideoStart................");
                    }

                    /**
                     * 视频播放暂停
                     */
                    @Override
                    public void onVideoPause() {
                        Log.i(TAG, "onVideoPause................");
                    }

                    /**
                     * 视频播放开始或继续
                     */
                    @Override
                    public void onVideoPlay() {
                        Log.i(TAG, "onVideoPlay................");
                    }

                    /**
                     * 视频播放错误
                     */
                    @Override
                    public void onVideoError(VivoAdError error) {
                        Log.i(TAG, "onVideoError:" + error.getCode() + "  " + error.toString());
                    }

                    /**
                     * 视频播放完成
                     */
                    @Override
                    public void onVideoCompletion() {
                        Log.i(TAG, "onVideoCompletion................");
                    }

                    /**
                     * 视频缓冲成功
                     */
                    @Override
                    public void onVideoCached() {
                        Log.i(TAG, "onVideoCached................");
                    }
                });

                // The container was added hidden in loadNativeExpress; it becomes visible only
                // here, so a failed load leaves an empty, hidden container attached.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nativeAdLayout.setVisibility(View.VISIBLE);

            }
        }

        /**
         * 广告请求或渲染失败
         */
        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "onAdFailed................");
            showTip("广告加载失败:" + error.toString());
        }

        /**
         * 广告被点击
         */
        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdClick................");
            showTip("广告被点击");
        }

        /**
         * 广告曝光
         */
        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdShow................");
            showTip("广告曝光");
        }

        /**
         * 广告关闭
         */
        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdClose................");
            showTip("广告被关闭");
            // Empties the container but leaves it attached and visible; the next loadNativeExpress
            // call detaches it.
            nativeAdLayout.removeAllViews();

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The UnityPlayer view becomes the entire content; banner and native containers are later
        // layered over it with addContentView.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the Unity view so that key input reaches it.
        mUnityPlayer.requestFocus();
        act = this;
        act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The Handler is created on the main thread here, so the Umeng setup runs there 3 seconds
        // after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化U盟
                UMConfigure.init(act, Umkey, QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                UMConfigure.setProcessEvent(true);//支持多进程打点
            }
        }, 3 * 1000);
        // Login starts right away, the first banner is shown immediately, and dingbanner then
        // schedules the first rebuild 30 seconds later.
        vivoLogin();
        ShowBanner();
        dingbanner();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isClick = true;
            }
        }, 90 * 1000);

    }
    /**
     * Builds interstitial video parameters from videoPosId and stores them in videoAdParams;
     * loadVideoAd reads that field, so it must run after the assignment.
     */
    private void ShowChapingVideoAd() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(videoPosId);
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        //适用于开屏以及插屏
        adParamsBuilder.setSplashOrientation(1);

        videoAdParams = adParamsBuilder.build();

        loadVideoAd();
    }
    /**
     * Created while the activity is constructed; onDestroy removes every callback posted to it by
     * passing a null token.
     */
    private Handler bannerHandler = new Handler();
    /**
     * Each run rebuilds the banner and posts the next run, so from the first call a new banner is
     * built every 30 seconds. onDestroy removes the posted runnable.
     */
    public void dingbanner(){
        bannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowBanner();
                dingbanner();
            }
        }, 30 * 1000);
    }
    /**
     * The account callback is registered before login is requested, so the login result reaches
     * it; only a successful login is logged.
     */
    public void vivoLogin(){
        VivoUnionSDK.registerAccountCallback(UnityPlayerActivity.this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String authToken, String userInfoUrl) {
                Log.e("zzz","登录成功");
            }
            @Override
            public void onVivoAccountLogout(int retCode) {
            }
            @Override
            public void onVivoAccountLoginCancel() {
            }
        });
        //玩家登录
        VivoUnionSDK.login(UnityPlayerActivity.this);
    }
    /**
     * Like the other non-reward entry methods, this posts to the UI thread and calls ShowCpJianGe,
     * which applies the 30 second gap before loading a native ad.
     */
    public void Hei_OnClick(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();
            }
        });
    }
    public void Gift_End_OnClick(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();
            }
        });
    }
    public void ShowAD_OnClink(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();
            }
        });
    }
    public void PlayGame_OnClink(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();
            }
        });
    }
    /**
     * limit is written inside the UI-thread runnable just before showVideo; on completion
     * SendReward sends this key's callback to Canvas rather than GUI_Controller.
     */
    public void Gift_Zhu_OnClick(){
        // 视频激励
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Gift_Zhu_OnClick";
                showVideo();
            }
        });
    }
    /**
     * Sends NeiTui_CallBack with vinDex on video completion.
     */
    public void NeiTexture_OnClick(final String index){
        // The index is stored before the UI-thread post, so a second call made before completion
        // replaces the index that will be sent.
        vinDex = index;
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "NeiTexture_OnClick";
                showVideo();
            }
        });
    }
    /**
     * SendReward has no branch for the key End, so a completed video started here sends nothing to
     * Unity.
     */
    public void End(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "End";
                showVideo();
            }
        });
    }
    /**
     * Uses the same gated native ad path as Hei_OnClick.
     */
    public void NeiDian_OnClick(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();

            }
        });
    }
    public void NeiTui_OnClick(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();

            }
        });
    }
    public void ShowAD_PauseBai_OnClink(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowCpJianGe();
            }
        });
    }
    /**
     * Every rewarded entry follows this pattern, and the key string must match a SendReward branch
     * exactly for completion to reach Unity.
     */
    public void Gift_Pause_OnClick(){
        Log.e("aaa","Hei_OnClick");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Gift_Pause_OnClick";
                showVideo();
            }
        });
    }
    /**
     * Completion sends GiftLevel_CallBack to GUI_Controller with an empty argument.
     */
    public void Gift_Level_OnClick(){
        // 视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Gift_Level_OnClick";
                showVideo();
            }
        });
    }
    public void ExitChooseLevels_OnClick(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "ExitChooseLevels_OnClick";
                showVideo();
            }
        });
    }
    public void Arrow_Right_OnClick(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Arrow_Right_OnClick";
                showVideo();
            }
        });
    }
    public void Arrow_Left_OnClick(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Arrow_Left_OnClick";
                showVideo();
            }
        });
    }
    public void HS_OnClink(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "HS_OnClink";
                showVideo();
            }
        });
    }
    /**
     * The matching branch in SendReward sends JieSuo_Birth_CallBack with the argument "0".
     */
    public void GiftBirth_JieSuo_OnClick(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "GiftBirth_JieSuo_OnClick";
                showVideo();
            }
        });
    }
    public void GiftMazecraft_JieSuo_OnClick(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "GiftMazecraft_JieSuo_OnClick";
                showVideo();
            }
        });
    }
    public void Open_Controls_OnClink(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Open_Controls_OnClink";
                showVideo();
            }
        });
    }
    /**
     * On completion ShowVideoAD_CallBack is sent to GUI_Controller with the argument "0".
     */
    public void Show_VideoAD_OnClink(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "Show_VideoAD_OnClink";
                showVideo();
            }
        });
    }
    public void GiftRandom_JieSuo_OnClick(){
        //视频激励
        Log.e("aaa","ADShowTable");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                limit = "GiftRandom_JieSuo_OnClick";
                showVideo();
            }
        });
    }
    /**
     * Only logs the index and runs the throttled native ad.
     */
    public void Show_VideoAD2_OnClink(final String k){
        // 原生视频
        Log.e("zzzzzz","ADShowAward-------"+k);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ShowCpJianGe();
            }
        });
    }
    /**
     * Chooses the target object, method and argument from limit; a key with no branch falls
     * through and sends nothing. Three keys send "0", NeiTexture sends vinDex, and the rest send
     * an empty string.
     */
    public void SendReward(){
        // The NeiTexture branch re-reads vinDex at completion time. A later NeiTexture_OnClick call
        // in between changes the index that is sent back.
        if (limit.equals("NeiTexture_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "NeiTui_CallBack", vinDex);
        }else if (limit.equals("Gift_Pause_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "GiftPause_CallBack", "");
        }else if (limit.equals("Gift_Level_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "GiftLevel_CallBack", "");
        }else if (limit.equals("ExitChooseLevels_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "ExitChooseLevels_CallBack", "");
        }else if (limit.equals("Arrow_Right_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "Arrow_Right_CallBack", "");
        }else if (limit.equals("Arrow_Left_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "Arrow_Left_CallBack", "");
        }else if (limit.equals("HS_OnClink")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "HS_CallBack", "");
        }else if (limit.equals("GiftBirth_JieSuo_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "JieSuo_Birth_CallBack", "0");
        }else if (limit.equals("GiftMazecraft_JieSuo_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "JieSuo_Mazecraft_CallBack", "0");
        }else if (limit.equals("Open_Controls_OnClink")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "Open_Controls_CallBack", "");
        }else if (limit.equals("GiftRandom_JieSuo_OnClick")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "JieSuo_Random_CallBack", "");
        }else if (limit.equals("Show_VideoAD_OnClink")){
            UnityPlayer.UnitySendMessage("GUI_Controller", "ShowVideoAD_CallBack", "0");
        }else if (limit.equals("Gift_Zhu_OnClick")){
            UnityPlayer.UnitySendMessage("Canvas", "GiftZhu_CallBack", "");
        }
    }
    /** * 退出 * */
    public void ADShowQuit() {
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }
    /**
     * Finishes at once, without the SDK exit dialog used by ADShowQuit and the back key.
     */
    public void MoreExciting() {  /** * 更多精彩 * */
        finish();
    }

    // Compares the whole seconds since the last request. The else branch is reached only when the
    // clock has been set back.
    public void ShowCpJianGe() {
        // The runnable reads CurrentTime when it runs, so a second call made before it runs
        // overwrites the value. Example: LastTime 10500 and CurrentTime 41900 give 10 and 41
        // seconds, a diff of 31, and a load; CurrentTime 40900 gives a diff of 30 and no load.
        CurrentTime = System.currentTimeMillis();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long currentSeconds = CurrentTime / 1000;
                long lastSeconds = LastTime / 1000;
                long diff = currentSeconds - lastSeconds;
                if (diff >= 0) {
                    if (diff > 30) {
                        Log.e("zzz","====1111===="+diff);
                        loadNativeExpress();
                    }else {
                        Log.e("zzz","====3333===="+diff);
                    }
                } else {
                    // Example: lastSeconds 100 and currentSeconds 95 give 95 + 60 - 100 = 55,
                    // which is over 30, so an ad loads; currentSeconds 60 gives 20 and nothing
                    // loads.
                    long sum=currentSeconds+60-lastSeconds;
                    if (sum>30){
                        Log.e("zzz","====2222===="+sum);
                        loadNativeExpress();
                    }else {
                        Log.e("zzz","====4444===="+sum);
                    }
                }
            }
        });
    }

    /**
     * Returns only the seconds-of-minute field (0 to 59) of the given millisecond time, using the
     * "ss" pattern; a time ending in :07 returns 7, and a parse failure returns 0.
     */
    public long GetTimes(long backtime) {
        SimpleDateFormat formatter = new SimpleDateFormat("ss", Locale.CHINA);
        Date curDate = new Date(backtime);
        long seconds = 0;
        try {
            seconds = Integer.parseInt(formatter.format(curDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }
    public void ShowChaPing() {
        // A new interstitial object is built on every call from the stored position id, with an
        // empty string when the setting is absent, and is shown from onAdReady as soon as it
        // loads.
        String interstitialPositionId = SettingSp.getInstance().getStringValue("interstitial_position_id", "");
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(interstitialPositionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告展示成功");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.e(TAG, "reason: " + vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });
        // load is called after the field is assigned, so onAdReady finds mVivoInterstitialAd set.
        mVivoInterstitialAd.load();
    }
    /**
     * The native express listener calls this on each event; its body is empty, so those tips have
     * no visible effect.
     */
    protected void showTip(String tip) {
    }
    /**
     * Banner
     */
    public void ShowBanner() {
        // The old container is emptied and removed and the old ad destroyed before a replacement
        // is built.
        if (bannerLayout != null){
            // The old container was attached with addContentView, so it has a parent to remove it
            // from before a new one is added.
            bannerLayout.removeAllViews();
            ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The SDK refreshes inside a banner every banner_ad_time seconds (15 by default), while
        // dingbanner replaces the whole banner every 30 seconds.
        builder.setRefreshIntervalSeconds(refreshInterval);
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        adParams = builder.build();
        // The previous banner ad is destroyed before the new one is created, so each activity
        // holds one live banner object.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        bannerLayout = new LinearLayout(act);
        bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Height is 120 pixels, since LayoutParams sizes are pixel values; gravity places the
        // banner at the bottom center over the Unity view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 120);

        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        act.addContentView(bannerLayout, layoutParams);
        // The banner stays hidden until its listener's onAdReady makes it visible, so a failed
        // load shows nothing.
        bannerLayout.setVisibility(View.GONE);
        vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: ");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdReady() {
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed: ");
            }

            @Override
            public void onAdClick() {
            }
        });
        // The ad view is taken right after construction; if it is null, the container stays empty
        // and hidden.
        View adView = vivoBannerAd.getAdView();
        if (adView != null) {
            bannerLayout.addView(adView);
        }
    }
    /**
     * Builds a new rewarded ad object on every call. It is shown from rewardAdListener.onAdReady
     * as soon as it loads, and the position id falls back to the default when the setting is
     * absent.
     */
    public void showVideo() {
        // This local positionId hides the native express field of the same name, and the default
        // is used when no setting is stored.
        String positionId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_REWARD_VIDEO_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, builder.build(), rewardAdListener);
        vivoRewardVideoAd.setMediaListener(mediaRewardListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Assigned only in ShowChapingVideoAd and read by loadVideoAd.
     */
    private AdParams videoAdParams;
    /**
     * Read from SettingSp once, when the activity is constructed.
     */
    private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Creates a fresh interstitial video object on each call, wired to adListener and
     * mediaListener, and starts loading it.
     */
    private void loadVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, adListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }
    /**
     * Each call destroys the previous native view, removes its container and requests a new one.
     * LastTime is stamped at request time, so the 30 second gap counts from the request, not from
     * when the ad appears.
     */
    public void loadNativeExpress() {
        // nativeExpressView is set only in onAdReady, after this method has created
        // nativeAdLayout, so the container is non-null whenever this branch runs.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeAdLayout.removeAllViews();
        }
        // The container is null only before the first call; after that the old one is detached so
        // containers do not pile up over the Unity view.
        if (nativeAdLayout != null) {
            ((ViewGroup) nativeAdLayout.getParent()).removeView(nativeAdLayout);
        }
        // Stamping here means repeated ShowCpJianGe calls within 30 seconds do nothing, even while
        // this request is still loading.
        LastTime = System.currentTimeMillis();
        nativeAdLayout = new LinearLayout(act);
        nativeAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER;
        // The new container is centered over the Unity content and stays hidden until onAdReady
        // fills it.
        act.addContentView(nativeAdLayout, layoutParams);
        nativeAdLayout.setVisibility(View.GONE);

        Utils.hideSoftInput(this);
        // Uses the positionId field, and the width and height values are passed to the SDK as
        // given.
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth(300);
        builder.setNativeExpressHegiht(230);

        nativeExpressAd = new UnifiedVivoNativeExpressAd(UnityPlayerActivity.this, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }
    @Override
	protected  void onNewIntent(Intent intent)
	{
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		setIntent(intent);
	}
	
	// Quit Unity
	@Override protected void onDestroy ()
	{
		// Unity is shut down first, then the banner loop is cancelled before the ads are
		// destroyed, so no posted runnable can build a new banner afterwards.
		mUnityPlayer.quit();
		bannerHandler.removeCallbacksAndMessages(null);
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
		}
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
		}
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		// Unity and the Umeng page tracking are paused after the framework call, and onResume
		// resumes both in the same order.
		mUnityPlayer.pause();
        MobclickAgent.onPause(this);
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
        MobclickAgent.onResume(this);
	}

	// This ensures the layout will be correct.
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Forwards the new configuration so the Unity view can adjust its layout.
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Start Unity
	@Override protected void onStart()
	{
		super.onStart();
		mUnityPlayer.start();
	}

	// Stop Unity
	@Override protected void onStop()
	{
		super.onStop();
		mUnityPlayer.stop();
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is forwarded to Unity, as a low-memory signal; other
		// trim levels are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	// Notify Unity of the focus change.
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Multiple-key events are injected into Unity directly.
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Multiple-key events go straight to Unity; all other key events take the normal dispatch
		// path to onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens the SDK exit dialog and is consumed; every other key returns false and,
		// unlike in onKeyUp, is not passed to Unity.
		if (keyCode == KeyEvent.KEYCODE_BACK){

				VivoUnionSDK.exit(this, new VivoExitCallback() {
					@Override
					public void onExitConfirm() {
						finish();
					}

					@Override
					public void onExitCancel() {
					}
				});
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Touch and generic motion events reaching the activity are handed to UnityPlayer, whose
	 * return value is the result.
	 */
	@Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }
    
}
