/*
 * Stand-in for the outside helper com.nokia.example.utils.RecordStoreUtils, which no registry
 * serves: keeps one record per record store with javax.microedition.rms.
 */
package com.nokia.example.utils;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class RecordStoreUtils {

    /**
     * Returns the bytes of the store's record, or null when the store has none.
     */
    public static byte[] load(String store) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(store, true);
            try {
                if (recordStore.getNumRecords() == 0) {
                    return null;
                }
                RecordEnumeration records = recordStore.enumerateRecords(null, null, false);
                return records.nextRecord();
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps data as the store's one record.
     */
    public static void save(String store, byte[] data) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(store, true);
            try {
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, 0, data.length);
                } else {
                    RecordEnumeration records = recordStore.enumerateRecords(null, null, false);
                    recordStore.setRecord(records.nextRecordId(), data, 0, data.length);
                }
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println("RecordStoreUtils.save " + e);
        }
    }
}
