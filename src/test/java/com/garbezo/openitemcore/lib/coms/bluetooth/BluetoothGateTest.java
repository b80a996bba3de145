package com.garbezo.openitemcore.lib.coms.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.location.LocationManager;
import android.os.Looper;

import com.garbezo.openitemcore.lib.coms.bluetooth.controller.BluetoothAPControllerV1;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.polidea.rxandroidble2.RxBleClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import io.reactivex.observers.TestObserver;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BluetoothGateTest {
    private static final String MAC = "00:11:22:33:44:55";
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID PORT = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Test
    public void experiment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice gate = adapter.getRemoteDevice(MAC);
        System.out.println("same device: " + (gate == adapter.getRemoteDevice(MAC)));
        shadowOf(gate).setName("C123456789012");
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(PORT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        port.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(port);
        final BluetoothGatt[] gatts = new BluetoothGatt[1];
        shadowOf(gate).setGattConnectionInterceptor(gatt -> {
            System.out.println("connectGatt");
            gatts[0] = gatt;
            ShadowBluetoothGatt s = shadowOf(gatt);
            s.addDiscoverableService(service);
            s.allowCharacteristicNotification(port);
        });

        RxBleClient client = RxBleClient.create(app);
        System.out.println("state " + client.getState());
        TestObserver<TriggerEvent> observer = BluetoothAPControllerV1.init().trigger(app, client, "tid", "C123456789012",
                "00112233445566778899AABBCCDDEEFF", 1, 1, "12345678-1234-1234-1234-123456789012", "0000000000A1", "0000000000000000", -60,
                client.getBleDevice(MAC)).test();
        for (int i = 0; i < 60 && !observer.isTerminated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (gatts[0] != null) {
                ShadowBluetoothGatt s = shadowOf(gatts[0]);
                System.out.println(i + " connected=" + s.isConnected() + " written=" + (s.getLatestWrittenBytes() == null ? null : new String(s.getLatestWrittenBytes())));
                if (i == 3) shadowOf(gate).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                if (s.getLatestWrittenBytes() != null && new String(s.getLatestWrittenBytes()).startsWith("BG*")) {
                    port.setValue("RS*012345678901234567800#".getBytes(StandardCharsets.UTF_8));
                    s.getGattCallback().onCharacteristicChanged(gatts[0], port);
                }
            }
            Thread.sleep(100);
        }
        System.out.println("values " + observer.values() + " errors " + observer.errors());
    }
}
