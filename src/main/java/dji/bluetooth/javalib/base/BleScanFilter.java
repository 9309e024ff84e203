/*
 * Supplies system LE scan filters plus accept or reject checks on raw scan records or full scan
 * results; targets API 21.
 */
package dji.bluetooth.javalib.base;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;

import java.util.List;

@TargetApi(21)
public interface BleScanFilter {

    List<ScanFilter> getScanFilters();

    boolean filterScanRecord(byte[] scanRecord);

    boolean filterScanResult(ScanResult scanResult);

}
