package io.dcloud.common.DHInterface;

import android.app.Activity;

/**
 * 应用对象，由嵌入本库的运行时实现并传入。
 */
public interface IApp {

    // 应用的 appid
    String obtainAppId();

    // 运行模式，1 表示直接从 APK 的 assets 运行
    int obtainRunningAppMode();

    /**
     * The test's stub returns null here, so code under test runs without an activity.
     */
    Activity getActivity();
}
