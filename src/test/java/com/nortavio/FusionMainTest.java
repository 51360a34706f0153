/*
 * Runs the fusion billing entry points under Robolectric and checks the codes and maps their
 * listeners receive. Each test starts by resetting the singletons' init state by reflection. A
 * test may swap the Purchase singleton for one that replies with a chosen billing code, and may
 * pick init and order branches through the juhe.platform system property. tearDown puts both back.
 * Answers records every callback, so a test can check the values and also that exactly one
 * callback arrived.
 */
package com.nortavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.isdkiap.Purchase;
import com.isdkiap.interfaces.PurchaseListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies a working Activity and captures android.util.Log calls in ShadowLog, which
 * the log tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionMainTest {

	/** Records every answer that a listener gets. */
	static class Answers implements OnFusionInitListener, OnPurchaseListener {
		final List<Integer> codes = new ArrayList<Integer>();
		final List<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();

		@Override
		public void setOnListener(int result, HashMap<String, String> mHashMap) {
			codes.add(result);
			// Stored as given, even null, since the 297 case expects a null map.
			maps.add(mHashMap);
		}
	}

	private Activity activity;
	/**
	 * The Purchase singleton as found in setUp, put back in tearDown after billingAnswers has
	 * replaced it.
	 */
	private Purchase standIn;

	/**
	 * Resets isInit and opration_type so each test begins before init, whatever an earlier test
	 * left behind.
	 */
	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		standIn = Purchase.getInstance();
		set(FusionSDK.getInstance(), "isInit", false);
		set(FusionSDK.getInstance(), "opration_type", 0);
		set(FusionZY.getInstance(), "isInit", false);
	}

	@After
	public void tearDown() throws Exception {
		setPurchase(standIn);
		// Clearing the property returns later tests to the unset platform, which
		// initAnswersReadyWithThePurchaseResult expects as 99.
		System.clearProperty("juhe.platform");
	}

	private static void set(Object target, String name, Object value) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses, and
		// throws NoSuchFieldException when the name is absent.
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	private static void setPurchase(Purchase purchase) throws Exception {
		Field field = Purchase.class.getDeclaredField("mPurchase");
		field.setAccessible(true);
		// mPurchase is static, so the target object is null.
		field.set(null, purchase);
	}

	/** Test code only: a billing answer of the test's choosing, with the given data type. */
	private static void billingAnswers(final int result, final String type) throws Exception {
		// Only order is overridden; init and orderlogs keep the inherited behaviour, and the reply
		// arrives synchronously inside order.
		setPurchase(new Purchase() {
			@Override
			public void order(Activity ctx, String paycode, String appid, String sid,
					boolean isNeedLoad, PurchaseListener listener) {
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("type", type);
				listener.onPurchaseListener(result, data);
			}
		});
	}

	private Answers init() {
		Answers answers = new Answers();
		FusionMain.getInstance().init(activity, "cp", "channel", "app", answers);
		return answers;
	}

	private Answers order() {
		Answers answers = new Answers();
		FusionMain.getInstance().order(activity, "paycode", "sid", answers);
		return answers;
	}

	@Test
	public void initApplicationReadiesTheAggregatorWithLocation() {
		FusionMain.getInstance().initApplication(activity.getApplication());
		// Passes only if the first Juhe log line shows isNeedLac=true, so initApplication must
		// turn that flag on before initFormApplication logs.
		assertTrue(ShadowLog.getLogsForTag("Juhe").get(0).msg.contains("isNeedLac=true"));
	}

	@Test
	public void initAnswersReadyWithThePurchaseResult() {
		Answers answers = init();
		// List.of(1) also proves that exactly one callback arrived; the map carries the billing
		// init code 100 and the platform 99.
		assertEquals(List.of(1), answers.codes);
		assertEquals("100", answers.maps.get(0).get("result"));
		assertEquals("99", answers.maps.get(0).get("opration"));
	}

	@Test
	public void orderAfterInitAnswersNotPaid() {
		init();
		Answers answers = order();
		// The Purchase singleton from setUp answers every order with 102, which the test expects
		// as listener code 2 with result "102".
		assertEquals(List.of(2), answers.codes);
		assertEquals("102", answers.maps.get(0).get("result"));
	}

	@Test
	public void orderlogsLogsEveryField() {
		FusionMain.getInstance().orderlogs(activity, "cp1", "op2", "ch3", "app4", "tel5", "sid6", "pay7");
		String msg = ShadowLog.getLogsForTag("Purchase").get(0).msg;
		for (String field : new String[] { "cp1", "op2", "ch3", "app4", "tel5", "sid6", "pay7" }) {
			assertTrue(msg, msg.contains(field));
		}
	}

	@Test
	public void initPlatformBranches() {
		// init runs twice here with no reset in between, and the second answer still follows the
		// new platform.
		System.setProperty("juhe.platform", "11");
		Answers second = init();
		assertEquals(List.of(1), second.codes);
		assertEquals("11", second.maps.get(0).get("opration"));

		System.setProperty("juhe.platform", "5");
		Answers other = init();
		// Platform 5 is neither 99 nor 11: init answers 0 with result "0" but still reports the
		// platform.
		assertEquals(List.of(0), other.codes);
		assertEquals("0", other.maps.get(0).get("result"));
		assertEquals("5", other.maps.get(0).get("opration"));
	}

	@Test
	public void orderTypeBranchesAndQueryAnswer() throws Exception {
		init();
		// Billing code 101 is paid, but data type 1000 routes to AlipaySDK, whose not-paid answer
		// becomes code 2 with its text as result.
		billingAnswers(101, "1000");
		Answers alipay = order();
		assertEquals(List.of(2), alipay.codes);
		assertEquals("AlipaySDK: not paid", alipay.maps.get(0).get("result"));

		// Types 1020, 1021 and 1022 all route to LIANGMSDK.
		for (String type : new String[] { "1020", "1021", "1022" }) {
			billingAnswers(101, type);
			Answers liangm = order();
			assertEquals(List.of(2), liangm.codes);
			assertEquals("LIANGMSDK: not paid", liangm.maps.get(0).get("result"));
		}

		billingAnswers(101, "7");
		Answers paid = order();
		// Any other type with 101 gives code 1 and passes the billing map through, type included.
		assertEquals(List.of(1), paid.codes);
		assertEquals("7", paid.maps.get(0).get("type"));

		billingAnswers(297, "7");
		Answers query = order();
		// 297 gives code 3 and a null map.
		assertEquals(List.of(3), query.codes);
		assertNull(query.maps.get(0));
	}

	@Test
	public void orderOnUnknownPlatformAnswersMinusOne() {
		System.setProperty("juhe.platform", "5");
		init();
		// Even after a completed init, platform 5 makes order answer -1.
		assertEquals(List.of(-1), order().codes);
	}

	@Test
	public void orderBeforeInitAnswers109OnceOnBothRoutes() {
		// Without init, both FusionMain and FusionZY answer 109, and List.of checks that it comes
		// just once.
		assertEquals(List.of(109), order().codes);
		Answers zy = new Answers();
		FusionZY.getInstance().order(activity, "paycode", null, "sid", true, zy);
		assertEquals(List.of(109), zy.codes);
	}

	@Test
	public void routeWithoutAggregatorInitsAndOrders() throws Exception {
		Answers init = new Answers();
		FusionZY.getInstance().init(activity, "cp", "channel", "app", false, init);
		assertEquals(List.of(1), init.codes);
		assertEquals("100", init.maps.get(0).get("result"));

		// Each row is a billing code and the listener code FusionZY should give for it: 101 gives
		// 1, 297 gives 3, 102 gives 2.
		int[][] answers = { { 101, 1 }, { 297, 3 }, { 102, 2 } };
		for (int[] answer : answers) {
			billingAnswers(answer[0], "7");
			Answers order = new Answers();
			FusionZY.getInstance().order(activity, "paycode", null, "sid", true, order);
			assertEquals(List.of(answer[1]), order.codes);
		}
	}
}
