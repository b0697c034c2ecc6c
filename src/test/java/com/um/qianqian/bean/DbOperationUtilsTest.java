package com.um.qianqian.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room's local history table, through the app's greenDAO helper. */
@RunWith(RobolectricTestRunner.class)
public class DbOperationUtilsTest {

    @Test
    public void insertedRowsAreReadBackAndCleared() {
        DbOperationUtils db = new DbOperationUtils(RuntimeEnvironment.getApplication());
        db.deleteAll();
        HistoryBean first = new HistoryBean();
        assertTrue(DbOperationUtils.insertIdent(first));
        assertNotNull(first.getId());
        assertTrue(DbOperationUtils.insertIdent(new HistoryBean()));
        assertEquals(2, DbOperationUtils.queryAllIdent().size());
        assertNotNull(db.queryIdentById(first.getId()));

        // A row whose key already exists is replaced, not added again.
        HistoryBean again = new HistoryBean();
        again.setId(first.getId());
        assertTrue(db.insertMultIdent(Arrays.asList(again, new HistoryBean())));
        assertEquals(3, DbOperationUtils.queryAllIdent().size());

        assertTrue(db.deleteAll());
        assertEquals(0, DbOperationUtils.queryAllIdent().size());
    }
}
