/*
 * Tests the interstitial, native and reward-video ad wrappers, and the splash load callback, by
 * giving each platform singleton a factory of reflective proxy delegates. A delegate records every
 * call and drives the wrapper's listener to fail, load or fire events. Listeners are proxies too,
 * writing each event name with its arguments into a list, so tests can compare exact sequences.
 * The original factories are captured in fields when the test instance is built and restored after
 * each test, because the platforms are shared across tests.
 */
package com.zh.pocket.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ad.InterstitialDelegate;
import ad.InterstitialPlatform;
import ad.NativeDelegate;
import ad.NativePlatform;
import ad.RewardVideoDelegate;
import ad.RewardVideoPlatform;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.ads.splash.SplashLoadCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Matches recorder's format, the method name followed by Arrays.toString of its arguments.
     * This is the entry a wrapper's own REQUEST_ERROR failure leaves.
     */
    private static final String FAILED = "onFailed[" + ADError.REQUEST_ERROR + "]";

    /**
     * A fresh, set-up activity for each test instance; its android.R.id.content frame serves as
     * the native and splash container.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    private final List<String> events = new ArrayList<>();
    /**
     * Field initializers run before any test body, so these hold the factories as they were before
     * usePlatforms replaced them.
     */
    private final InterstitialPlatform.Factory interstitials = InterstitialPlatform.instance().getFactory();
    private final NativePlatform.Factory natives = NativePlatform.instance().getFactory();
    private final RewardVideoPlatform.Factory videos = RewardVideoPlatform.instance().getFactory();
    private InterstitialAD interstitial;
    private NativeAD nativeAD;
    private RewardVideoAD video;

    @After
    public void restorePlatforms() {
        InterstitialPlatform.instance().setFactory(interstitials);
        NativePlatform.instance().setFactory(natives);
        RewardVideoPlatform.instance().setFactory(videos);
    }

    /** A listener of the type that writes each event, with its arguments, into the list. */
    private static <T> T recorder(Class<T> type, List<String> into) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Methods without parameters get null args, so "onADLoaded" is recorded by name alone,
            // while onFailed(e) becomes "onFailed[e]".
            into.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /**
     * A platform's delegate whose load fails or succeeds, and whose show sends every other event of
     * its listener type; it writes each call into the list.
     */
    private static <T> T delegate(Class<T> type, boolean fails, List<String> calls) {
        // Slot 0 keeps the listener and slot 1 the setter's parameter type, so load and show can
        // find the listener's methods by reflection. An array is used because the lambda cannot
        // reassign locals.
        Object[] listener = new Object[2];
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // Any set call stores the listener. A load before it finds a null type and throws.
            if (method.getName().startsWith("set")) {
                listener[0] = args[0];
                listener[1] = method.getParameterTypes()[0];
            } else if (method.getName().startsWith("load")) {
                Class<?> listenerType = (Class<?>) listener[1];
                if (fails) {
                    // Failing delegates report RENDER_ERROR rather than REQUEST_ERROR, so tests
                    // can tell a platform failure from one the wrapper raised itself.
                    listenerType.getMethod("onFailed", ADError.class).invoke(listener[0], ADError.RENDER_ERROR);
                } else {
                    listenerType.getMethod("onADLoaded").invoke(listener[0]);
                }
            } else if (method.getName().startsWith("show")) {
                // Show fires each event without parameters except onADLoaded. onFailed takes an
                // argument, so it is never fired here.
                for (Method event : ((Class<?>) listener[1]).getMethods()) {
                    if (event.getParameterCount() == 0 && !event.getName().equals("onADLoaded")) {
                        event.invoke(listener[0]);
                    }
                }
            }
            return null;
        }));
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Hands each platform a factory of delegates that fail when the test says so for its kind. */
    private static void usePlatforms(Predicate<String> fails, List<String> calls) {
        // The predicate is asked each time a delegate is created, so a predicate that reads calls
        // sees every call made up to that moment.
        InterstitialPlatform.instance().setFactory((id, source, a) ->
                delegate(InterstitialDelegate.class, fails.test("setInterstitialADListener"), calls));
        NativePlatform.instance().setFactory((id, source, a, c) ->
                delegate(NativeDelegate.class, fails.test("setNativeADListener"), calls));
        RewardVideoPlatform.instance().setFactory((id, source, a) ->
                delegate(RewardVideoDelegate.class, fails.test("setRewardVideoADListener"), calls));
    }

    /** Makes an ad of each kind for the owner and unit, with listeners that write into the lists, and loads them. */
    private void loadAll(Activity owner, String unit, List<String> interstitialEvents, List<String> nativeEvents,
                         List<String> videoEvents) {
        interstitial = new InterstitialAD(owner, unit);
        interstitial.setInterstitialADListener(recorder(InterstitialADListener.class, interstitialEvents));
        interstitial.load();
        nativeAD = new NativeAD(owner, unit, content);
        nativeAD.setNativeADListener(recorder(NativeADListener.class, nativeEvents));
        nativeAD.loadAD();
        video = new RewardVideoAD(owner, unit);
        video.setRewardVideoADListener(recorder(RewardVideoADListener.class, videoEvents));
        video.loadAD();
        // Idling runs whatever the three loads posted to the main looper before the test asserts.
        idle();
    }

    @Test
    public void aFailedLoadIsRetriedOnceAndNoMore() {
        List<String> calls = new ArrayList<>();
        // Every delegate fails, so each of the three kinds fails, is retried once and fails again.
        // That gives 3 × 2 = 6 RENDER_ERROR entries, and each setter is called twice, once per
        // delegate created.
        usePlatforms(setter -> true, calls);
        loadAll(activity, "52897", events, events, events);

        String failed = "onFailed[" + ADError.RENDER_ERROR + "]";
        assertEquals(List.of(failed, failed, failed, failed, failed, failed), events);
        for (String setter : List.of("setInterstitialADListener", "setNativeADListener", "setRewardVideoADListener")) {
            assertEquals(setter, 2, Collections.frequency(calls, setter));
        }
    }

    @Test
    public void theRetryThatLoadsShowsAtOnce() {
        List<String> calls = new ArrayList<>();
        // When the first delegate of a kind is created its setter is not in calls yet, so it
        // fails. The setter is then recorded, so the retry's delegate loads.
        usePlatforms(setter -> !calls.contains(setter), calls);
        loadAll(activity, "52897", events, events, events);

        // Showing at once after the retry gives one showAD each for the interstitial and the
        // video, and one show for the native ad.
        assertEquals(2, Collections.frequency(calls, "showAD"));
        assertEquals(1, Collections.frequency(calls, "show"));
        assertEquals(3, Collections.frequency(events, "onADLoaded"));
    }

    @Test
    public void everyEventOfADelegateReachesTheCallersListener() {
        List<String> calls = new ArrayList<>();
        usePlatforms(setter -> false, calls);
        List<String> interstitialEvents = new ArrayList<>();
        List<String> nativeEvents = new ArrayList<>();
        List<String> videoEvents = new ArrayList<>();
        loadAll(activity, "52897", interstitialEvents, nativeEvents, videoEvents);
        interstitial.showAD();
        interstitial.close();
        interstitial.destroy();
        nativeAD.show();
        nativeAD.destroy();
        video.showAD();
        video.destroy();

        // Only the last seven calls are compared, because the earlier ones come from the setters
        // and loads in loadAll.
        assertEquals(List.of("showAD", "close", "destroy", "show", "destroy", "showAD", "destroy"),
                calls.subList(calls.size() - 7, calls.size()));
        // Each listener must get onADLoaded once from the load, and every other event without
        // parameters once from the show.
        assertEvents(InterstitialADListener.class, interstitialEvents);
        assertEvents(NativeADListener.class, nativeEvents);
        assertEvents(RewardVideoADListener.class, videoEvents);
    }

    /** Each event of the listener type but onFailed came once. */
    private static void assertEvents(Class<?> listenerType, List<String> events) {
        List<String> expected = new ArrayList<>();
        for (Method event : listenerType.getMethods()) {
            if (!event.getName().equals("onFailed")) {
                expected.add(event.getName());
            }
        }
        // getMethods gives no fixed order, so both lists are sorted before comparing. Note that
        // events, the caller's list, is sorted in place.
        expected.sort(null);
        events.sort(null);
        assertEquals(expected, events);
    }

    @Test
    public void anEmptyResponseOrAGoneActivityIsARequestError() {
        // AdRequester answers a request without a unit with null, and a null owner activity also
        // counts as a request error. Two rounds of three ads give six REQUEST_ERROR entries.
        loadAll(activity, "", events, events, events);
        loadAll(null, "52897", events, events, events);
        assertEquals(List.of(FAILED, FAILED, FAILED, FAILED, FAILED, FAILED), events);
    }

    @Test
    public void theSplashCallbackReportsARequestErrorTheSameWay() {
        SplashADListener listener = recorder(SplashADListener.class, events);
        // The three cases are a null response, a response of source 1 with no activity, and a
        // network failure; each must report one REQUEST_ERROR.
        new SplashLoadCallback(new SplashAD(activity, "52895", listener), content).onSuccess(null);
        new SplashLoadCallback(new SplashAD(null, "52895", listener), content).onSuccess(new AdInfoResponseBean(1));
        new SplashLoadCallback(new SplashAD(activity, "52895", listener), content).onFailure(new Exception("offline"));
        assertEquals(List.of(FAILED, FAILED, FAILED), events);
        // None of the three paths may add a view to the container.
        assertEquals(0, content.getChildCount());
    }
}
