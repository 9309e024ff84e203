package dji.sdk.datalink.usb;

/**
 * This class contains information about the manufacturer and model. The
 * developer could use these information to check weather the host device and
 * the product are supported by the app.
 * 
 */
public final class ProductUsbInfo {
	/** Product OSMO (T600). */
	public static final ProductUsbInfo OSMO = new ProductUsbInfo("DJI", "T600");
	/** Remote HG210. */
	public static final ProductUsbInfo HG210 = new ProductUsbInfo("DJI", "HG210");
	
	private String mManufacturer = "DJI";
	private String mModel = "T600";
	
	/**
	 * Private, so OSMO and HG210 are the only instances; the field defaults above are always
	 * overwritten here.
	 */
	private ProductUsbInfo(String manu, String model){
		mManufacturer = manu;
		mModel = model;
	}
	
	/**
	 * Get the manufacturer of the device.
	 * @return the manufacturer.
	 */
	public String getManufacturer() { return mManufacturer; }
	
	/**
	 * Get the model of the device.
	 * @return the model.
	 */
	public String getModel() { return mModel; }
}
