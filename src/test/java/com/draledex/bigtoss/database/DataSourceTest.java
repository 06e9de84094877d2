/*
 * Opens the token table, stores two tokens, bumps the count of one of them twice, deletes it, then
 * checks what is left.
 */
package com.draledex.bigtoss.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token table: what sign-up stores and the favourite-team dialog counts. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

	@Test
	public void dataSourceWithTokenStoresReadsAndCountsAToken() {
		DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
		dataSource.open();
		// The returned Token carries the row's id, which a lookup by string must match.
		Token stored = dataSource.createToken("tok-a", 1);
		dataSource.createToken("tok-b", 1);
		assertEquals("tok-a", stored.getToken());
		assertEquals(stored.getId(), dataSource.getTokenByString("tok-a").getId());

		dataSource.updateTokenCount("tok-a");
		dataSource.updateTokenCount("tok-a");
		// A token starts at 1 and two updates make 3; the other token stays at 1, so an update
		// touches only the matching string.
		assertEquals(3, dataSource.getTokenByString("tok-a").getCount());
		assertEquals(1, dataSource.getTokenByString("tok-b").getCount());

		dataSource.deleteToken(stored);
		assertNull(dataSource.getTokenByString("tok-a"));
		// One remaining token holds only if the table started empty.
		assertEquals(1, dataSource.getAllTokens().size());
		dataSource.close();
	}
}
