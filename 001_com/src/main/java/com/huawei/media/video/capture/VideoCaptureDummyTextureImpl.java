/*
 * Capture variant that gives the camera a SurfaceTexture built on a fixed texture name, used only
 * as a preview target, while frames reach this object through the preview callback from the parent
 * class. startCapture sets up the beauty processor, records the requested size and rate, and on
 * first start attaches the texture and callback, applies parameters and starts preview;
 * stopCapture undoes that and drops the processor. The start, stop, restart and rotation methods
 * hold the parent's captureSysLock. destroyCapture quits the looper of the thread that opened the
 * camera before the parent's teardown runs.
 */
package com.huawei.media.video.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.VideoCaptureDeviceInfo;
import com.huawei.media.video.gip.GLBeautyProcessNv21ToNv21;

/*
 * 类功能：DummyTexture采集实现,继承VideoCapturePreviewCallbackImpl
 * 1.重写了StartCapture，StopCapture，RestartCapture，OpenFlashLight，SetPreviewRotation和openAutoWhiteBalance，
 * 2.重写了父类方法DestroyCapture，退出cameraProcesslooper
 */
public class VideoCaptureDummyTextureImpl extends VideoCapturePreviewCallbackImpl {
	private static final String TAG = "hme_engine_java[CamTex]";

    private int config_Pixel_Format = ImageFormat.NV21;
    /**
     * Fixed texture name for the SurfaceTexture; no frame-available listener is set on it, so
     * frames are taken from the preview callback instead.
     */
    private int dummyTextureId = 0x1234ABCD;
    private android.graphics.SurfaceTexture mSurfaceTexture = null;

	/**
	 * The same Camera passed to the parent constructor; restartCapture works through this
	 * reference.
	 */
	private Camera cameraInfo = null;
	/**
	 * Null when the constructor without a looper was used, in which case destroyCapture has
	 * nothing to quit.
	 */
	private Looper cameraProcessLooper = null;

	/*
	 * 构造函数：不带Looper参数
	 */
	public VideoCaptureDummyTextureImpl(int in_id,
			long in_context,
			Camera in_nativeFormat,
			VideoCaptureDeviceInfo.AndroidVideoCaptureDevice currentDevice) {
		super(in_id, in_context, in_nativeFormat, currentDevice);
		cameraInfo = in_nativeFormat;
	}
	
	/*
	 * 构造函数：带有Looper参数
	 */
	public VideoCaptureDummyTextureImpl(int in_id,
			long in_context,
			Camera in_nativeFormat,
			VideoCaptureDeviceInfo.AndroidVideoCaptureDevice currentDevice,
			Looper in_cameraProcesslooper) {
		super(in_id, in_context, in_nativeFormat, currentDevice);
		cameraInfo = in_nativeFormat;
		cameraProcessLooper = in_cameraProcesslooper;
	}

	@Override
	public int openFlashLight(boolean enableFlash) {
		return controlFlashLight(enableFlash);
	}

    @Override
    public void setDeliverFrameType(boolean onlyRaw, boolean processed) {
    }

    /*
     * 方法功能：实现恢复采集视频，重写父类方法
     * 参数描述：无
     * 返回值：状态类型，表明是否重启成功
     */
	public int restartCapture() {
		// A restart stops and restarts preview on the same camera, keeping the parameters, texture
		// and callback that startCapture set.
		captureSysLock.lock();
		try {
			Camera camera = cameraInfo;
			if (camera == null) {
				LogUtils.i(TAG,
						"camera is unavailable!");
				return -1;
			}
			camera.stopPreview();
			camera.startPreview();
		} catch (Exception e) {
			LogUtils.e(TAG,
					"camera restart exception, " + e);
			return -1;
		} finally {
			captureSysLock.unlock();
		}
		return 0;
	}

	/*
     * 方法功能：初始化采集，此实现不做处理，重写父类方法
     * 参数描述：captureId对象标识id，context安卓设备上下文
     * 返回值：始终为0
     */
	@Override
	public int initCapture(int _captureId, Context context){
		return 0;
	}

	@Override
	public int setPreviewRotation(int rotation) {
		LogUtils.i(TAG,
				"SetPreviewRotation start, rotation=" + rotation);

		captureSysLock.lock();

		try {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setRotation(rotation);
		} catch (Exception e) {
			LogUtils.e(TAG,
					"SetPreviewRotation fail..");
		} finally {
			captureSysLock.unlock();
		}

		return 0;
	}

	public int startCapture(int width, int height, int frameRate, int reserve) {
		LogUtils.i(TAG,
				"StartCapture width:" + width + " height:" + height
				+ " fps:" + frameRate + " previewImageType:"+ reserve);

		captureSysLock.lock();
		try {
            // The processor is created on demand and reused across starts until stopCapture drops
            // it; beauty processing is turned on only when enablePreProcess is set.
            if (beautyProcess == null) {
                beautyProcess = new GLBeautyProcessNv21ToNv21();
            }
            beautyProcess.setOutputCallback(this);
            beautyProcess.configureOutputSize(width, height);
            if(enablePreProcess) {
                beautyProcess.enableBeauty(true);
                beautyProcess.start();
            }

            // The requested values are recorded before the camera check, so they change even when
            // this call returns -1.
            currentCapability.width = width;
            currentCapability.height = height;
            currentCapability.maxFPS = frameRate;

			if (camera == null) {
				LogUtils.e(TAG,
						"Camera not initialized camera:" + captureId);
				return -1;
			}

			// Applies the flag last stored by openAutoWhiteBalance.
			controlAutoWihteBalance(enableWhiteBalance);

			// previewImageType is not used in this Nv21PreviewCapture.
			mSurfaceTexture = new android.graphics.SurfaceTexture(dummyTextureId);
            mSurfaceTexture.setOnFrameAvailableListener(null);

			// A second call while running skips reconfiguring the camera, so a new size and rate
			// reach the camera only after a stopCapture.
			if ( !isRunning) {
				try {
					camera.setPreviewTexture(mSurfaceTexture);
					// The callback is set before preview starts so that frames from the start of
					// preview go to this object.
					camera.setPreviewCallback(this);
				} catch (Exception e) {
					LogUtils.e(TAG,
							"startCapture exception:" + e);
					return -1;
				}
				if (0 != setParam(config_Pixel_Format,
						width,
						height,
						frameRate)) {
					LogUtils.e(TAG,
							"setParam err");
					return -1;
				}
				// Frame size in bytes for the format chosen by setParam; e.g. 640x480 at 12 bits
				// per pixel gives 460800.
				expectedFrameSize = width * height * pixelFormat.bitsPerPixel / 8;

				try {
					camera.startPreview();
				} catch (Exception e) {
					LogUtils.e(TAG,
							"startPreview failed:" + e);
					return -1;
				}

				isRunning = true;
			}

		} catch (RuntimeException ex) {
			LogUtils.e(TAG,
					"startPreview failed:" + ex);
			return -1;
		} finally {
			captureSysLock.unlock();
		}
		return 0;
	}

	public int stopCapture() {
		captureSysLock.lock();
		try {
			LogUtils.i(TAG,
					"Enter java StopCapture! isRunning:" + isRunning);

            // Dropping the processor makes the next startCapture build a new one.
            if (beautyProcess != null) {
                beautyProcess.stop();
                beautyProcess = null;
            }
			if (null != camera) {
				// The callback is cleared before preview stops, so the camera no longer hands
				// frames to this object.
				camera.setPreviewCallback(null);
				camera.stopPreview();
				isRunning = false;
			}

		} catch (Exception e) {
			LogUtils.e(TAG,
					"camera stop exception, " + e);
			return -1;
		} finally {
			captureSysLock.unlock();
		}

        return 0;
    }

	public int destroyCapture() {
		if (null != cameraProcessLooper) {
			LogUtils.i(TAG, "Quit cameraProcessThread start");
			// quitSafely lets messages already queued run and then ends the loop, which lets the
			// camera thread's run method return.
			cameraProcessLooper.quitSafely();
			LogUtils.i(TAG, "Quit cameraProcessThread end");
		}
		return super.destroyCapture();
	}

	@Override
	public int openAutoWhiteBalance(boolean enableWhiteBalance) {
		// Only stored here; it takes effect at the next startCapture.
		this.enableWhiteBalance = enableWhiteBalance;
		return 0;
	}

	@Override
	public int resetCaptureFormat(int realVideoWidth,
			int realVideoHeight,
			int realVideoType) {
		return 0;
	}
}
