/*
 * Enumerates the device's cameras into a list of named entries, answers capability and orientation
 * queries by name, and opens a camera to hand it to a capture object. init fills deviceList from
 * Camera.getCameraInfo, and each entry's name is built from camera id, facing and orientation;
 * every later lookup matches that exact string. Capability arrays are built from the camera's
 * preview parameters when a camera is opened for a capability query or an allocation. Opening runs
 * on a separate CameraThread while the caller polls its camera field every 20 ms, until the field
 * is set or a timeout abandons the thread. A successful allocateCamera sets cameraOpen, which
 * stops numberOfDevices from rebuilding the list.
 */
package com.huawei.media.video.capture;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;

import com.huawei.media.video.CaptureCapabilityAndroid;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoCaptureDevInfoCameraImpl implements VideoCaptureDeviceInfo {

    private static final String TAG = "hme_engine_java[cam]";
    private static final int LOGLEVEL = 0;
    private static final boolean VERBOSE = false;
    /**
     * Replaced with a new list by each init call, so re-enumeration drops the old entries together
     * with any capability arrays cached on them.
     */
    private List<AndroidVideoCaptureDevice> deviceList;
    /**
     * Read once when the class loads; init compares it against one device model to limit how many
     * cameras are listed.
     */
    private final static String MODEL=android.os.Build.MODEL;
    private int id;	//无意义
    /**
     * Set only by a successful allocateCamera and never cleared here; while false, every
     * numberOfDevices call re-runs init.
     */
    private boolean cameraOpen = false;

    /**
     * The context argument is only logged, not stored; deviceList starts empty and init then
     * replaces it.
     */
    private VideoCaptureDevInfoCameraImpl(int in_id, Context in_context) {
        id = in_id;
        LogUtils.d(TAG,
                "id" + id + ", context" + in_context);
        deviceList = new ArrayList<AndroidVideoCaptureDevice>();
    }


    // 创建采集设备信息。
    public static VideoCaptureDeviceInfo createVideoCaptureDeviceInfoAndroid(int in_id, Context in_context) {
        // init's only return statement yields 0, so an instance is returned even when no camera
        // was found, and its deviceList is then empty.
        LogUtils.i(TAG, "create device info enter.");
        VideoCaptureDevInfoCameraImpl cameraDevInfo = new VideoCaptureDevInfoCameraImpl(in_id, in_context);
        if (cameraDevInfo.init() == 0) {
            return cameraDevInfo;
        } else {
            LogUtils.e(TAG, "Failed to create device info.");
            return null;
        }

    }

    /**
     * Adds nothing and returns 0; devices come only from init's enumeration.
     */
    public int addAndroidVideoCaptureDevice(int width, int height, int frameRate, int nFacing) {
        return 0;
    }

    /**
     * The index is a position in deviceList, which equals the camera id unless init skipped an
     * earlier camera after an exception; any value outside 0..size-1 gives null.
     */
    public String getDeviceUniqueName(int index) {
        if (index < 0 || index >= deviceList.size()) {
            return null;
        } else {
            return deviceList.get(index).deviceUniqueName;
        }
    }

    /**
     * Calling this before any allocateCamera re-enumerates the cameras and discards capability
     * arrays cached on the old entries.
     */
    public int numberOfDevices() {
        if (!cameraOpen) {
            LogUtils.i(TAG,
                    "NumberOfDevices : To init camera info");
            init();
        }

        return deviceList.size();
    }

    /**
     * Returns the matching entry's cached capability array and builds it on first use by opening
     * the camera briefly; an unknown name, a timeout or an exception all give an empty array,
     * while a camera that reports no sizes or frame rates leaves the cached value null and null is
     * returned.
     */
    public CaptureCapabilityAndroid[] getCapabilityArray(String deviceUniqueId) {
        CaptureCapabilityAndroid[] result = new CaptureCapabilityAndroid[0];
        try {
            LogUtils.i(TAG,
                    "GetCapabilityArray " + deviceUniqueId);
            for (AndroidVideoCaptureDevice device : deviceList) {
                if (device.deviceUniqueName.equals(deviceUniqueId)) {
                    // find device
                    if (null == device.captureCapabilies) {
                        // need init
                        CameraThread cameraThread;
                        cameraThread = new CameraThread(device.index);
                        cameraThread.start();
                        int attempts = 0;
                        // The thread sets camera only after Camera.open succeeds; if the open
                        // fails the field stays null, so this loop runs until the timeout.
                        while (null == cameraThread.camera) {
                            // just waiting for open camera right.
                            // if camera timeout, assume open camera failed
                            Thread.sleep(20);
                            attempts++;
                            // 250 polls of 20 ms is about 5 s; abandon makes the thread release
                            // the camera if the open finishes later, so it is not left held.
                            if (attempts > 250)// camera open limit to 5s.
                            {
                                cameraThread.abandon();
                                LogUtils.i(TAG,
                                        "GetCapabilityArray Failed for open camera overtime!");
                                return result;
                            }
                        }
                        Camera info = cameraThread.camera;
                        addDeviceInfo(device, info.getParameters());

                        // Released as soon as the parameters are read, because this path only
                        // needs the capability list; allocateCamera opens the camera again on its
                        // own.
                        info.release();
                    }

                    // return
                    return device.captureCapabilies;

                }
            }

        } catch (Exception ex) {
            LogUtils.e(TAG,
                    "GetCapabilityArray Failed to open camera- ex " +
                            ex.getLocalizedMessage());
            return result;
        }
        return result;
    }

    @Override
    public int getOrientation(String deviceUniqueId) {
        // Returns the orientation init recorded for the matching name, or -1 when no entry
        // matches.
        try {
            for (AndroidVideoCaptureDevice device : deviceList) {
                if (device.deviceUniqueName.equals(deviceUniqueId)) {
                    LogUtils.d("rotation", "java_GetOrientation device.orientation: " + device.orientation);
                    return device.orientation;
                }
            }

        } catch (RuntimeException e) {
            LogUtils.e("Logerr", "RuntimeException");
        } catch (Exception e) {
            LogUtils.e("Logerr", "IOException");
        }

        return -1;
    }

    /**
     * Opens the named camera on a worker thread, rebuilds the entry's capability list from its
     * parameters, applies device-specific adjustments and wraps the camera in a capture object
     * chosen by type; it returns null for an unknown name, a timeout or any error, and releases
     * the camera if one was obtained.
     */
    @Override
    public VideoCapture allocateCamera(int captureId, long javaCapDeviceInfoAndroid, int type, String deviceUniqueId) {
        Camera camera = null;
        try {
            LogUtils.i(TAG,
                    "AllocateCamera " + deviceUniqueId);
            AndroidVideoCaptureDevice device = null;
            Looper cameraProcesslooper = null;
            for (AndroidVideoCaptureDevice tmpDevice : deviceList) {
                if (tmpDevice.deviceUniqueName.equals(deviceUniqueId)) {
                    // alloc context for every device
                    device = tmpDevice;
                    CameraThread cameraThread;
                    // Type 102 needs a thread that keeps a Looper running after the open, so the
                    // camera's callbacks get a thread of their own; that looper is handed to the
                    // capture object below.
                    if (type == 102) {
                        cameraThread = new CameraProcessThread(device.index);
                    } else {
                        cameraThread = new CameraThread(device.index);
                    }
                    // The native context lets the thread report open failures and later camera
                    // errors back through JNIBridge.
                    cameraThread.setContext(javaCapDeviceInfoAndroid);
                    cameraThread.start();
                    int attempts = 0;
                    LogUtils.i(TAG,
                            "AllocateCamera : new CameraThread!");

                    try {
                        while (cameraThread.camera == null) {
                            // just waiting for open camera right.
                            // if camera timeout, assume open camera failed
                            Thread.sleep(20);
                            attempts++;
                            // 200 polls of 20 ms is about 4 s, a shorter limit than the one in
                            // getCapabilityArray.
                            if (attempts > 200)// camera open limit to 4s.
                            {
                                LogUtils.e(TAG,
                                        "AllocateCamera Failed for open camera overtime!");
                                cameraThread.abandon();
                                return null;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG,
                                "Failed to get camera right :" + e.getLocalizedMessage());
                        return null;
                    }

                    camera = cameraThread.camera;
                    // Unlike getCapabilityArray, this rebuilds the capability array on every
                    // allocation, which also discards entries that earlier verifyCapabilities
                    // calls had added.
                    addDeviceInfo(device, camera.getParameters());
                    try {
                        verifyCapabilities(device);
                    } catch (Exception e) {
                        LogUtils.e(TAG,
                                "Failed to VerifyCapabilities ex::" + e.getLocalizedMessage());
                        camera.release();
                        return null;
                    }
                    // Stays null for a plain CameraThread; only CameraProcessThread sets it.
                    cameraProcesslooper = cameraThread.cameraProcesslooper;
                }
            }

            // No entry matched the name, so no camera was opened.
            if (camera == null) {
                return null;
            }

            // From here on numberOfDevices stops re-enumerating, so deviceList and the device
            // entry passed to the capture object remain the same objects.
            cameraOpen = true;
            LogUtils.i(TAG, "AllocateCamera - camera type:" + type);
            // 101 and any unlisted value give a preview-callback capture, 102 a dummy-texture
            // capture that uses the looper thread, and 103 a surface-texture capture.
            if (type == 101) {//CAMERA_PREVIEW
                return VideoCaptureFactory.createCapture(VideoCaptureFactory.CaptureType.CAP_ORDINARY, captureId,
                        javaCapDeviceInfoAndroid, camera, device);
            } else if (type == 102) {// CAMERA_PROCESSTEXTURE
                return VideoCaptureFactory.createCapture(VideoCaptureFactory.CaptureType.CAP_DUMMY_TEXTURE, captureId,
                        javaCapDeviceInfoAndroid, camera, device, cameraProcesslooper);
            } else if (type == 103) {// CAMERA_TEXTURE
                return VideoCaptureFactory.createCapture(VideoCaptureFactory.CaptureType.CAP_SURFACETEXTURE, captureId,
                        javaCapDeviceInfoAndroid, camera, device);
            } else {
                return VideoCaptureFactory.createCapture(VideoCaptureFactory.CaptureType.CAP_ORDINARY, captureId,
                        javaCapDeviceInfoAndroid, camera, device);
            }
        } catch (RuntimeException e) {
            // Failures after the open release the camera here so it is not left held.
            LogUtils.e(TAG,
                    "RuntimeException! camera is error!");
            if (camera != null) {
                camera.release();
            }
            return null;
        } catch (Exception ex) {
            LogUtils.e(TAG,
                    "AllocateCamera Failed to open camera- ex " + ex.getLocalizedMessage());
            if (camera != null) {
                camera.release();
            }
            return null;
        }

    }

    /**
     * Builds a fresh list with one entry per camera whose info lookup succeeds; a camera that
     * throws is logged and skipped, so the list positions of later entries fall below their camera
     * ids.
     */
    private int init() {
        deviceList = new ArrayList<AndroidVideoCaptureDevice>();
        int index = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            try {
                AndroidVideoCaptureDevice newDevice = new AndroidVideoCaptureDevice();

                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);

                // Keeps the hardware camera id for Camera.open, separate from the entry's position
                // in the list.
                newDevice.index = i;
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    // A name such as "Camera 1, Facing front, Orientation 270" is the key that
                    // every lookup by deviceUniqueId compares against exactly.
                    newDevice.deviceUniqueName = "Camera " + i + ", Facing back, Orientation " + info.orientation;
                    LogUtils.d(TAG,
                            "back Camera, orientation: " + info.orientation);
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    newDevice.deviceUniqueName = "Camera " + i + ", Facing front, Orientation " + info.orientation;
                    newDevice.frontCameraType = FrontFacingCameraType.ANDROID23;
                    LogUtils.d(TAG,
                            "front Camera, orientation: " + info.orientation);
                } else {
                    newDevice.deviceUniqueName = "Camera " + i + ", external, Orientation " + info.orientation;
                    LogUtils.d(TAG,
                            "external Camera, orientation: " + info.orientation);
                }
                newDevice.orientation = info.orientation;
                deviceList.add(newDevice);
                index++;
                // For one device model, enumeration stops once two entries have been added; index
                // counts added entries, not loop passes.
                if(MODEL.equals("LG-P920") && 2 == index ) {//2 is for camera number
                    	LogUtils.e(TAG,"Not use the camera 2 of LG-P920");
                    	break;
                }

            } catch (Exception ex) {
                LogUtils.e(TAG,
                        "Failed to init VideoCaptureDeviceInfo ex::" + ex.getLocalizedMessage());
            }
        }
        if (index == 0) {
            LogUtils.e(TAG,
                    "no valid Camera!");
        }
        // An empty list is only logged, and the result is 0 in that case too.
        return 0;
    }

    /**
     * Fills the entry's capability array with every pairing of preview format and preview size,
     * all with the largest supported frame rate; e.g. formats F0 and F1 with sizes 640x480,
     * 320x240 and 176x144 give 6 entries, where slots 0-2 hold F0 with the three sizes in order
     * and slots 3-5 hold F1, and frame rates [15, 30, 24] set maxFPS to 30 on all of them.
     */
    private void addDeviceInfo(AndroidVideoCaptureDevice in_device, Camera.Parameters in_parameter) {
        List<Camera.Size> federateSize = in_parameter.getSupportedPreviewSizes();
        List<Integer> framerates = in_parameter.getSupportedPreviewFrameRates();
        // Returning here leaves the existing captureCapabilies untouched, which on a first call
        // means it stays null.
        if (framerates == null || federateSize == null) {
            LogUtils.e(TAG, "framerate or sizes is null");
            return;
        }
        List<Integer> federateType = in_parameter.getSupportedPreviewFormats();
        int iMaxTypePerSize = federateType.size();
        int iMaxSizePerFormat = federateSize.size();
        LogUtils.d(TAG, "addDeviceInfo: suport format num:"+iMaxTypePerSize+"  iMaxSizePerFormat:"+iMaxSizePerFormat);
        int iMaxFrameRate = 0;
        for (int i : framerates) {
            if (i > iMaxFrameRate) {
                iMaxFrameRate = i;
            }
        }

        // With no formats the array is not replaced either, so earlier contents survive.
        if (0 < iMaxTypePerSize) {
            // malloc cap array

            //totalFormatAndSize
            int totalFormatAndSize=iMaxSizePerFormat*iMaxTypePerSize;
            LogUtils.d(TAG, "addDeviceInfo!!model is "+MODEL);
            in_device.captureCapabilies = new CaptureCapabilityAndroid[totalFormatAndSize];
            int iStart =0;
            int iIndex =0;
            for (int j: federateType)
            {
                LogUtils.d(TAG, "Add capture Device Info! suport format:"+j);
                // Each format owns a block of iMaxSizePerFormat slots that starts at iIndex times
                // that count; position is the offset inside the block and indexes the size list.
                iStart = iIndex * iMaxSizePerFormat;
                iIndex++;
                int iEnd = iIndex * iMaxSizePerFormat;
                for (int index=iStart; index<iEnd; index++)
                {
                    int position = index-iStart;
                    Camera.Size size=federateSize.get(position);
                    LogUtils.d(TAG, "cur size("+position+"):"+size.width +"x"+size.height);
                    in_device.captureCapabilies[index] = new CaptureCapabilityAndroid();
                    in_device.captureCapabilies[index].height = size.height;
                    in_device.captureCapabilies[index].width = size.width;
                    in_device.captureCapabilies[index].maxFPS = iMaxFrameRate;
                    in_device.captureCapabilies[index].videoRawType = j;
                }
            }
        }
    }

    /**
     * Adjusts the capability list for specific hardware identified by Build fields: one group gets
     * 15 fps entries for 352x288, 176x144 and 320x240 where those sizes are missing, and another
     * has the maxFPS of every entry lowered to 15.
     */
    private void verifyCapabilities(AndroidVideoCaptureDevice currentDevice) {
        // Nexus S defect.
        if ((android.os.Build.DEVICE.equals("GT-I9000") && android.os.Build.VERSION.SDK_INT < 14)
                || // crespo means nexus S
                android.os.Build.DEVICE.equals("crespo")) {
            // report 15 fps for these sizes
            CaptureCapabilityAndroid cif = new CaptureCapabilityAndroid();
            cif.width = 352;
            cif.height = 288;
            cif.maxFPS = 15;
            addDeviceSpecificCapability(currentDevice, cif);
            // malloc another

            CaptureCapabilityAndroid qcif = new CaptureCapabilityAndroid();
            qcif.width = 176;
            qcif.height = 144;
            qcif.maxFPS = 15;
            addDeviceSpecificCapability(currentDevice, qcif);

            CaptureCapabilityAndroid qvga = new CaptureCapabilityAndroid();
            qvga.width = 320;
            qvga.height = 240;
            qvga.maxFPS = 15;
            addDeviceSpecificCapability(currentDevice, qvga);
        }

        if (android.os.Build.MANUFACTURER.equals("motorola") &&
                android.os.Build.DEVICE.equals("umts_sholes")) {
            // cap every capability at 15 fps
            for (CaptureCapabilityAndroid cap : currentDevice.captureCapabilies) {
                cap.maxFPS = 15;
            }
        }

    }

    /**
     * Matches on width and height only, so an existing entry of that size keeps its own frame rate
     * and format; otherwise the array is copied one slot to the right and the new entry placed at
     * index 0, so a 6-entry array becomes 7 with the added size first.
     */
    private void addDeviceSpecificCapability(
            AndroidVideoCaptureDevice device,
            final CaptureCapabilityAndroid capability) {

        boolean foundCapability = false;
        for (CaptureCapabilityAndroid currentCapability : device.captureCapabilies) {
            if (currentCapability.width == capability.width &&
                    currentCapability.height == capability.height) {
                foundCapability = true;
                break;
            }
        }
        if (foundCapability == false) {
            // malloc another Capability Array;

            CaptureCapabilityAndroid[] newCapabilies = new CaptureCapabilityAndroid[device.captureCapabilies.length + 1];
            System.arraycopy(device.captureCapabilies, 0, newCapabilies, 1, device.captureCapabilies.length);
            newCapabilies[0] = capability;
            device.captureCapabilies = newCapabilies;
        }

    }

    /**
     * Opens one camera off the caller's thread and publishes it through the camera field that
     * callers poll. The monitor on this object orders the open against abandon: whichever runs
     * second sees the other's effect, so a camera opened after a timeout is released instead of
     * kept open.
     */
    static class CameraThread extends Thread {
        int index = 0;
        public Camera camera = null;
        public Looper cameraProcesslooper = null;
        /**
         * Native context sent with each failure code to JNIBridge; it stays 0 unless setContext
         * runs before start, which only allocateCamera does.
         */
        private long context = 0;
        private boolean abandoned = false;

        public CameraThread(int idx) {
            index = idx;
        }

        /**
         * Called by a caller that timed out; a camera that is already published is released here,
         * otherwise openCamera releases it when the open finishes.
         */
        synchronized void abandon() {
            abandoned = true;
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }

        public void setContext(long ctx) {
            LogUtils.e(TAG,
                    "setContext");
            context = ctx;
        }

        public void run() {
            setName("HMEV-Capture");
            LogUtils.i(TAG,
                    "CameraThread run");
            openCamera();
        }

        /**
         * Returns 0 once the camera is published and -1 when the open was abandoned or threw;
         * callers polling camera only ever see the first case.
         */
        protected int openCamera() {
            LogUtils.i(TAG,
                    "openCamera");
            try {
                Camera opened = Camera.open(index);
                // Camera errors that occur after opening are reported as code 3, whatever error
                // value the camera passes.
                opened.setErrorCallback(new Camera.ErrorCallback() {
                    @Override
                    public void onError(int i, Camera camera) {
                        LogUtils.e(TAG,
                                "camera onError:" + i);
                        JNIBridge.notifyCapFail(3, context);
                    }
                });
                synchronized (this) {
                    if (abandoned) {
                        opened.release();
                        return -1;
                    }
                    camera = opened;
                }
                LogUtils.i(TAG,
                        "openCamera success");
            } catch (Exception e) {
                String errMsg = e.getLocalizedMessage();
                // Failure causes are told apart only by the exception message text: a permission
                // message gives code 2, a camera already open gives code 1, and anything else
                // gives code 5.
                if (errMsg.contains("No permission to open camera")) {
                    JNIBridge.notifyCapFail(2, context);
                } else if ((errMsg.contains("Camera")) && (errMsg.contains("is already open"))) {
                    // another app opened the camera
                    JNIBridge.notifyCapFail(1, context);
                } else { //error:5
                    JNIBridge.notifyCapFail(5, context);
                }
                LogUtils.e(TAG,
                        "Failed to open camera@@@@@@@" + e.getLocalizedMessage());

                return -1;
            }
            return 0;
        }

    }

	/**
	 * Opens the camera on a thread that has its own Looper and then keeps that loop running, so
	 * the camera's callbacks are delivered on this thread until the looper is quit, which
	 * VideoCaptureDummyTextureImpl.destroyCapture does.
	 */
	static class CameraProcessThread extends CameraThread {

		public CameraProcessThread(int idx) {
			super(idx);
		}

		@Override
		public void run() {
			LogUtils.i(TAG,
					"start CameraProcessThread");
			Looper.prepare();// Associate a Looper with this thread
			// Set before the open, so the field is already filled when allocateCamera sees camera
			// become non-null and reads it.
			cameraProcesslooper = Looper.myLooper();
			if (cameraProcesslooper == null) {
				LogUtils.e(TAG,
						"CameraProcessThread get myLooper failed");
				return;
			}
			// If the open failed or was abandoned, the loop is never entered and the thread ends.
			if (0 == openCamera()) {
				Looper.loop();// Serve up the loop!
			}
			LogUtils.i(TAG,
					"stop CameraProcessThread");
		}

	}
}
