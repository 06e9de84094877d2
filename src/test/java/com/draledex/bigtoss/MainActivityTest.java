package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Test
	public void loginOpensTerms() {
		AppDriver app = new AppDriver(ModifiedLoginActivity.class);
		System.out.println(app.screen());
		app.click("terms_of_use");
		System.out.println(app.screen());
		assertEquals(TermsOfServiceAndPolicyActivity.class, app.current().getClass());
		app.back();
		assertEquals(ModifiedLoginActivity.class, app.current().getClass());
	}
}
