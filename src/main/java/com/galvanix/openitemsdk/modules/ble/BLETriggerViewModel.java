package com.galvanix.openitemsdk.modules.ble;

import androidx.lifecycle.ViewModel;

/**
 * The Bluetooth gate trigger screen's view model.
 */
public class BLETriggerViewModel extends ViewModel {
}
