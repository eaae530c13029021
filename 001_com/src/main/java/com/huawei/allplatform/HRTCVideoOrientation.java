/*
 * Tracks the device's physical orientation and window rotation and turns them into a camera
 * capture rotation and a local preview rotation, which it passes to native code through
 * jniSwitchCamera. One shared instance lists the Camera2 cameras once when it is created, sorts
 * them into front, back and other groups, and picks a current camera, preferring front, then back.
 * An OrientationEventListener, enabled only while at least one named event is registered, records
 * the raw sensor angle and calls orientationChanged. In adaptive mode the rotation comes from the
 * window rotation and the camera's sensor orientation. In the other modes a hysteresis-filtered
 * device direction and the window rotation are looked up in per-mode tables.
 */
package com.huawei.allplatform;

import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.huawei.allplatform.utils.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于判断终端成像朝向，重力旋转角度等
 */
public final class HRTCVideoOrientation {
    private static final String TAG_ENGINE = "HRTCEngine";

    /**
     * 后置摄像头
     */
    public static final int BACK_CAMERA = 0;
    /**
     * 前置摄像头
     */
    public static final int FRONT_CAMERA = 1;
    /**
     * 外置摄像头
     */
    public static final int EXTERN_CAMERA = 2;
    /**
     * 无效旋转角
     */
    public static final int INVALID_VALUE = -1;
    /**
     * 本地视频窗口
     */
    public static final int WND_TYPE_LOCAL = 1;
    /**
     * 未知方向
     */
    private static final int ORIENTATION_UNKNOWN = -1;

    /**
     * 手机竖屏方向
     */
    private static final int ORIENTATION_PORTRAIT_UP = 0;

    /**
     * 右横屏
     */
    private static final int ORIENTATION_LANDSCAPE_RIGHT = 1;

    /**
     * 手机倒竖屏方向
     */
    private static final int ORIENTATION_PORTRAIT_DOWN = 2;

    /**
     * 左横屏
     */
    private static final int ORIENTATION_LANDSCAPE_LEFT = 3;

    /**
     * 重力感应布局角度矩阵表
     * 0 : 设备放置方向
     * 1 : 窗口角度
     * 2 : 对应的本地显示角度
     */
    private static final int[][] SENSORTABLE = {
            {0, 1, 0},
            {0, 3, 0},
            {1, 0, 0},
            {1, 3, 0},
            {1, 1, 0},
            {2, 0, 2},
            {2, 1, 1},
            {2, 3, 3},
            {3, 0, 0},
            {3, 1, 0},
            {3, 3, 0}
    };

    /**
     * 竖版角度矩阵
     */
    private static final int[][] PORTRAITTABLE = {
            {0, 0, 0},
            {1, 0, 3},
            {2, 0, 2},
            {3, 0, 1},
    };

    /**
     * 竖版角度不变角度矩阵表
     */
    private static final int[][] PORTRAIT_UNCHANGE_TABLE = {
            {0, 0, 0},
            {1, 0, 0},
            {2, 0, 0},
            {3, 0, 0},
    };

    /**
     * 横版角度矩阵表
     */
    private static final int[][] LANDSCAPETABLE = {
            {0, 1, 3},
            {1, 1, 2},
            {2, 1, 1},
            {3, 1, 0},
    };

    /**
     * 横屏自适应角度矩阵表
     */
    private static final int[][] SENSORLANDSCAPETABLE = {
            {0, 1, 3},
            {0, 3, 1},
            {1, 1, 0},
            {1, 3, 0},
            {2, 1, 1},
            {2, 3, 3},
            {3, 1, 0},
    };

    /**
     * Created on the first getInstance call and shared after that; creating it reads the
     * application context and the camera list.
     */
    private static HRTCVideoOrientation instance;
    /**
     * Names registered through addOrientationEvent, with duplicates skipped; the sensor listener
     * is enabled exactly while this list is non-empty.
     */
    private final List<Object> orientationEventList = new ArrayList<>();
    /**
     * Last device direction (0 to 3) used by the non-adaptive path, both to drop repeated updates
     * and as the hysteresis anchor in getOrientation; -1 makes the next update recompute from
     * scratch.
     */
    private int lastDirection = -1;
    private HRTCEnums.HRTCOrientationMode layoutDirect = HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_ADAPTIVE;
    /**
     * Last window rotation handled in adaptive mode; its values 0 to 3 match Surface.ROTATION_0 to
     * ROTATION_270, so orientationChanged compares them directly, and -1 makes sure the next
     * adaptive update is not skipped.
     */
    private int mOrientation = -1;
    /**
     * Degrees derived from the window rotation by castDeviceRotation and combined with the camera
     * sensor orientation in adaptive mode.
     */
    private int deviceOrientation = 0;
    /**
     * Raw angle in degrees last reported by the sensor listener; unknown readings are never
     * stored.
     */
    private int curOrientation;
    private OrientationEventListener orientationEventListener;
    private WindowManager windowManager;
    private List<CameraInfo> frontCameras = new ArrayList<>();
    private List<CameraInfo> backCameras = new ArrayList<>();
    private List<CameraInfo> externCameras = new ArrayList<>();
    private int layoutRotation = -1;
    /**
     * One of BACK_CAMERA, FRONT_CAMERA or EXTERN_CAMERA, or -1 when no camera was found, in which
     * case every orientation update returns INVALID_VALUE before it reaches native code.
     */
    private int curCameraDirect = -1;
    /**
     * Position of the chosen camera in the Camera2 id list, not the id string; it is always the
     * first entry of the group named by curCameraDirect.
     */
    private int curCameraIndex = -1;

    /**
     * Construction reads system services from HRTCPlatFormAndroid's context through
     * initVideoRotation, so the listener and camera lists are set up once per instance.
     */
    private HRTCVideoOrientation() {
        initVideoRotation();
    }

    /**
     * Creates the single instance on first use and returns the same one on every later call.
     */
    public static HRTCVideoOrientation getInstance() {
        if (instance == null) {
            instance = new HRTCVideoOrientation();
        }
        return instance;
    }

    /**
     * 设置窗口布局方式，切换到或切出自适应模式时立即刷新角度
     *
     * @param layoutDirect
     *         窗口布局方式，具体内容参见{@link HRTCEnums.HRTCOrientationMode}
     */
    public void setLayoutDirect(HRTCEnums.HRTCOrientationMode layoutDirect) {
        // Setting the current mode again does nothing, so no refresh happens.
        if (layoutDirect == this.layoutDirect) {
            return;
        }
        HRTCEnums.HRTCOrientationMode oldDirect = this.layoutDirect;
        this.layoutDirect = layoutDirect;
        // Leaving adaptive mode clears mOrientation, so a later return to adaptive is not mistaken
        // for an unchanged window rotation; entering it clears lastDirection, so the next
        // non-adaptive update after leaving again is not deduplicated against a stale direction.
        if (this.layoutDirect != HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_ADAPTIVE) {
            mOrientation = INVALID_VALUE;
        } else {
            lastDirection = -1;
        }
        // The refresh runs when either the new mode or the previous mode is adaptive.
        if (this.layoutDirect == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_ADAPTIVE
                || oldDirect == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_ADAPTIVE) {
            // A move between two non-adaptive modes does not refresh here and keeps lastDirection,
            // so the new table applies only when a sensor update gives a different direction or a
            // forced or camera-change refresh runs.
            orientationChanged(true, false);
        }
    }

    /**
     * 新增一个旋转角监听，不再需要时调用 removeOrientationEvent 来移除
     *
     * @param name 事件名称
     */
    public void addOrientationEvent(String name) {
        // The sensor listener is enabled only when the first name arrives; a second or repeated
        // name leaves it running.
        if (orientationEventList.isEmpty()) {
            orientationEventListener.enable();
        }
        if (!orientationEventList.contains(name)) {
            orientationEventList.add(name);
        }
    }

    public void removeOrientationEvent(String name) {
        // lastDirection is reset even if the name was never registered, so the next update
        // recomputes and pushes the direction to native code even if the device has not moved.
        lastDirection = -1;
        orientationEventList.remove(name);
        // Disabling stops onOrientationChanged callbacks, so curOrientation stays at its last
        // reading until a name is added again.
        if (orientationEventList.isEmpty()) {
            orientationEventListener.disable();
        }
    }

    /**
     * Returns the default display's Surface.ROTATION_* value (0 to 3), or -1 when the window
     * manager or display is unavailable.
     */
    private int getWindowRotation() {
        if (windowManager == null) {
            Logger.e(TAG_ENGINE, "updateOrientation windowManager is null!");
            return -1;
        }

        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            Logger.e(TAG_ENGINE, "updateOrientation display is null!");
            return -1;
        }

        return display.getRotation();
    }

    /**
     * 将窗口旋转值转换为设备方向及角度：
     * ROTATION_0 为 0，ROTATION_90 为 270，ROTATION_180 为 180，ROTATION_270 为 90
     *
     * @param phoneRotation 窗口旋转值
     */
    private void castDeviceRotation(int phoneRotation) {
        // Values other than the four Surface constants, such as the -1 from getWindowRotation,
        // fall to default and leave mOrientation and deviceOrientation at their previous values.
        switch (phoneRotation) {
            case Surface.ROTATION_0:
                mOrientation = ORIENTATION_PORTRAIT_UP;
                deviceOrientation = 0;
                break;
            case Surface.ROTATION_90:
                mOrientation = ORIENTATION_LANDSCAPE_RIGHT;
                deviceOrientation = 270;
                break;
            case Surface.ROTATION_180:
                mOrientation = ORIENTATION_PORTRAIT_DOWN;
                deviceOrientation = 180;
                break;
            case Surface.ROTATION_270:
                mOrientation = ORIENTATION_LANDSCAPE_LEFT;
                deviceOrientation = 90;
                break;
            default:
                break;
        }

    }

    /**
     * 旋转角度发生变化，刷新摄像头角度和本地显示角度。
     *
     * @param force
     *         是否立即切换采集方向
     * @param cameraChanged
     *         摄像头是否已切换
     * @return jniSwitchCamera 的结果，或错误码
     */
    public int orientationChanged(boolean force, boolean cameraChanged) {
        int displayRotation;
        int cameraRotation;
        int rotationChanged;
        int windowRotation;
        int newCameraAngle;
        // Adaptive mode ignores the layout tables: the capture rotation comes from the window
        // rotation and the camera sensor orientation, and the display rotation sent is always 0.
        if (layoutDirect == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_ADAPTIVE) {
            windowRotation = getWindowRotation();
            // An unchanged window rotation, with no camera switch and no force, returns
            // INVALID_VALUE without calling native code.
            if (windowRotation == mOrientation && !cameraChanged && !force) {
                return INVALID_VALUE;
            }

            castDeviceRotation(windowRotation);

            // This check runs after castDeviceRotation, so the device angle is updated even when
            // no camera exists.
            if (curCameraDirect == INVALID_VALUE || curCameraIndex == INVALID_VALUE) {
                Log.e(TAG_ENGINE, "no camera can be to use");
                return INVALID_VALUE;
            }
            if (curCameraDirect == HRTCVideoOrientation.EXTERN_CAMERA) {
                // External cameras get rotation 0 whatever the device angle, because both terms
                // here evaluate to 0.
                rotationChanged = 90 * 0;
                int cameraAngle = 0;
                rotationChanged = cameraAngle - rotationChanged;
            } else {
                CameraInfo camera;
                if (isFrontCamera()) {
                    camera = frontCameras.get(0);
                } else {
                    camera = backCameras.get(0);
                }
                // Only the first camera of the front or back group is read, which matches how
                // curCameraIndex is chosen.
                int cameraAngle = camera.getOrientation();
                if (isFrontCamera()) {
                    // Front cameras subtract the device angle and back cameras add it, each
                    // wrapped into 0 to 359. Example: a front sensor at 270 with ROTATION_0 gives
                    // 270, index 3; with ROTATION_90 (device 270) it gives 0, index 0. A back
                    // sensor at 90 with ROTATION_270 (device 90) gives 180, index 2.
                    rotationChanged = cameraAngle - deviceOrientation;

                    if (rotationChanged < 0) {
                        newCameraAngle = rotationChanged + 360;
                    } else {
                        newCameraAngle = rotationChanged;
                    }
                } else {
                    newCameraAngle = (cameraAngle + deviceOrientation) % 360;
                }

                // The angle becomes a count of quarter turns for native code; any angle other than
                // exactly 90, 180 or 270 counts as 0.
                if (newCameraAngle == 90) {
                    rotationChanged = 1;
                } else if (newCameraAngle == 180) {
                    rotationChanged = 2;
                } else if (newCameraAngle == 270) {
                    rotationChanged = 3;
                } else {
                    rotationChanged = 0;
                }
            }

            int result = jniSwitchCamera(curCameraIndex, rotationChanged, WND_TYPE_LOCAL, 0);

            return result;
        }

        // 获取设备的放置方向
        int direction = getOrientation(curOrientation);
        // Outside adaptive mode, an unchanged direction with no force and no camera change returns
        // 90000005 without reaching native code.
        if (!force && direction == lastDirection && !cameraChanged) {
            return 90000005;
        }

        if (force) {
            // 横版布局强制刷新时，固定为左横屏方向
            switch (layoutDirect) {
                case HRTC_ORIENTATION_MODE_LANDSCAPE:
                case HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE:
                    direction = ORIENTATION_LANDSCAPE_LEFT;
                    break;
                default:
                    break;
            }
        }

        // lastDirection is stored before the camera check below, so a later identical direction is
        // deduplicated even if this call returns INVALID_VALUE.
        lastDirection = direction;

        // 获取窗口旋转角度
        windowRotation = ((WindowManager) HRTCPlatFormAndroid.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        // 获取本地显示角度
        displayRotation = getLocalDisplayRotation(direction, windowRotation);

        // 获取摄像头旋转角度
        cameraRotation = getCameraRotation(direction);

        Logger.d(TAG_ENGINE, "orientationChanged, deviceDir:" + direction
                + ", viewRot:" + windowRotation
                + ", layoutDir:" + layoutDirect
                + ", localDispRot:" + displayRotation);
        if (curCameraDirect == INVALID_VALUE || curCameraIndex == INVALID_VALUE) {
            Logger.e(TAG_ENGINE, "no camera can be to use");
            return INVALID_VALUE;
        }

        // cameraRotation is a quarter-turn count from getCameraRotation, and displayRotation is
        // the table value from getLocalDisplayRotation.
        return jniSwitchCamera(curCameraIndex, cameraRotation, WND_TYPE_LOCAL, displayRotation);
    }

    private void initVideoRotation() {
        Logger.e(TAG_ENGINE, "enter initVideoRotation");
        windowManager = (WindowManager) HRTCPlatFormAndroid.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The listener is only created here; it delivers no callbacks until addOrientationEvent
        // enables it.
        orientationEventListener = new OrientationEventListener(HRTCPlatFormAndroid.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // ORIENTATION_UNKNOWN (-1) readings are dropped, so curOrientation keeps the last
                // real angle.
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                curOrientation = rotation;

                // The angle is always recorded, but updates are pushed only while at least one
                // name is registered.
                if (!orientationEventList.isEmpty()) {
                    orientationChanged(false, false);
                }
            }
        };

        // Without the camera service the camera lists stay empty and curCameraDirect stays -1, so
        // every later update returns INVALID_VALUE.
        CameraManager cameraManager = (CameraManager) HRTCPlatFormAndroid.getContext().getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            Logger.i(TAG_ENGINE, "can not get cameraManager");
            return;
        }
        String[] ids;
        try {
            ids = cameraManager.getCameraIdList();
            for (int i = 0; i < ids.length; i++) {
                String cameraId = ids[i];
                CameraCharacteristics chars = cameraManager.getCameraCharacteristics(cameraId);
                Integer found = chars.get(CameraCharacteristics.LENS_FACING);
                Integer orientation = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);
                CameraInfo camera = new CameraInfo();
                // The loop position i is stored as the index; curCameraIndex and jniSwitchCamera
                // use it to identify the camera.
                camera.setIndex(i);
                camera.setCameraId(cameraId);
                camera.setOrientation(orientation);
                // Cameras that are neither front- nor back-facing go into externCameras and are
                // flagged as front.
                if (found == CameraCharacteristics.LENS_FACING_FRONT) {
                    camera.setFront(true);
                    frontCameras.add(camera);
                } else if (found == CameraCharacteristics.LENS_FACING_BACK) {
                    camera.setFront(false);
                    backCameras.add(camera);
                } else {
                    camera.setFront(true);
                    externCameras.add(camera);
                }

                Logger.i(TAG_ENGINE, "list : index " + i + ", camera : " + cameraId + ", front : " + camera.isFront + ", ori : " + orientation);
            }

            // Selection prefers the first front camera, then the first back camera, then the first
            // other camera; each branch returns early, so exactly one group is chosen.
            if (frontCameras.size() > 0) {
                curCameraDirect = HRTCVideoOrientation.FRONT_CAMERA;
                curCameraIndex = frontCameras.get(0).getIndex();
                Logger.i(TAG_ENGINE, "leave initVideoRotation");
                return;
            } else {
                if (backCameras.size() > 0) {
                    curCameraDirect = HRTCVideoOrientation.BACK_CAMERA;
                    curCameraIndex = backCameras.get(0).getIndex();
                    Logger.i(TAG_ENGINE, "leave initVideoRotation");
                    return;
                }

                if (externCameras.size() > 0) {
                    curCameraDirect = HRTCVideoOrientation.EXTERN_CAMERA;
                    curCameraIndex = externCameras.get(0).getIndex();
                    Logger.i(TAG_ENGINE, "leave initVideoRotation");
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a sensor angle in degrees into a direction from 0 to 3. It keeps the previous
     * direction while the angle stays inside a band 70 degrees either side of that direction's
     * centre (0, 90, 180, 270); otherwise it snaps to the nearest quarter. The bands are wider
     * than the 45-degree snap boundaries, so readings near a boundary do not flicker.
     */
    private int getOrientation(int sensorRotation) {
        int direction = lastDirection;

        // 角度仍在上次方向的容差范围内时保持上次方向
        boolean flag = false;
        // A lastDirection of -1 matches no case, so the angle is always snapped.
        switch (direction) {
            case 0:
                flag = (sensorRotation < 70 || sensorRotation > 290);
                break;
            case 1:
                flag = (sensorRotation > 20 && sensorRotation < 160);
                break;
            case 2:
                flag = (sensorRotation > 110 && sensorRotation < 250);
                break;
            case 3:
                flag = (sensorRotation < 340 && sensorRotation > 200);
                break;
            default:
                break;
        }

        // Snap rule: below 45, or from 315 to 360, gives 0; [45,135) gives 1; [135,225) gives 2;
        // [225,315) gives 3; above 360 gives INVALID_VALUE. Example: from direction 0, an angle of
        // 60 keeps 0, while 80 snaps to 1; a return to 30 then stays at 1, since 30 lies inside
        // (20,160).
        if (!flag) {
            if (sensorRotation >= 45 && (sensorRotation < 315 || sensorRotation > 360)) {
                if (sensorRotation < 135) {
                    direction = 1;
                } else if (sensorRotation < 225) {
                    direction = 2;
                } else if (sensorRotation < 315) {
                    direction = 3;
                } else {
                    direction = INVALID_VALUE;
                }
            } else {
                direction = 0;
            }
        }

        return direction;
    }

    /**
     * Searches the table in order for the first row whose first two columns equal the device
     * direction and window rotation, and returns its third column. A malformed row or no match
     * gives 0. Example: SENSORTABLE with direction 2 and view rotation 1 returns 1; PORTRAITTABLE
     * holds only view rotation 0, so any other rotation logs and returns 0.
     */
    private int calLocalDisplayRotation(int[][] table, int deviceDirection, int viewRotation) {
        for (int i = 0; i < table.length; i++) {
            if (table[i].length != 3) {
                Logger.e(TAG_ENGINE, "internal error, local display rotation table is not correctly set!");
                return 0;
            }
            if (deviceDirection == table[i][0] && viewRotation == table[i][1]) {
                return table[i][2];
            }
        }
        Logger.e(TAG_ENGINE, "no suitable display rotation found! "
                + "deviceDirection:" + deviceDirection + ", viewRotation:" + viewRotation);
        return 0;
    }

    /**
     * Returns a quarter-turn count for native code. Fixed-portrait mode ignores the direction and
     * uses 3 for a front camera and 1 for a back camera, the same as the upright case below;
     * external cameras get 0.
     */
    private int getCameraRotation(int direction) {
        int cameraRotation = 0;
        if (layoutDirect == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_PORTRAIT_FIXED) {
            if (isFrontCamera()) {
                cameraRotation = 3;
            } else {
                cameraRotation = 1;
            }
        } else {
            if (curCameraDirect == EXTERN_CAMERA) {
                cameraRotation = 0;
            } else {
                // Right and left landscape give 2 and 0 for either camera, while the two portrait
                // cases swap values between front and back; an unrecognised direction, such as
                // INVALID_VALUE from getOrientation, logs and gives 0.
                switch (direction) {
                    case ORIENTATION_PORTRAIT_UP:
                        if (isFrontCamera()) {
                            cameraRotation = 3;
                        } else {
                            cameraRotation = 1;
                        }
                        break;
                    case ORIENTATION_LANDSCAPE_RIGHT:
                        cameraRotation = 2;
                        break;
                    case ORIENTATION_PORTRAIT_DOWN:
                        if (isFrontCamera()) {
                            cameraRotation = 1;
                        } else {
                            cameraRotation = 3;
                        }
                        break;
                    case ORIENTATION_LANDSCAPE_LEFT:
                        cameraRotation = 0;
                        break;
                    default:
                        Logger.e(TAG_ENGINE, "layout direct not supported:" + direction);
                        break;
                }
            }
        }

        return cameraRotation;
    }

    /**
     * External cameras always get 0; otherwise the table is chosen by layout mode. Adaptive mode
     * would reach default and give 0, but orientationChanged handles that mode before calling
     * this.
     */
    private int getLocalDisplayRotation(int deviceDirection, int viewRotation) {
        int displayRotation = 0;

        if (curCameraDirect == EXTERN_CAMERA) {
            return 0;
        }

        switch (layoutDirect) {
            case HRTC_ORIENTATION_MODE_LANDSCAPE:
                displayRotation = calLocalDisplayRotation(LANDSCAPETABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE:
                displayRotation = calLocalDisplayRotation(SENSORLANDSCAPETABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_PORTRAIT:
                displayRotation = calLocalDisplayRotation(PORTRAITTABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_SENSOR:
                displayRotation = calLocalDisplayRotation(SENSORTABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_PORTRAIT_FIXED:
                displayRotation = calLocalDisplayRotation(PORTRAIT_UNCHANGE_TABLE, deviceDirection, viewRotation);
                break;
            default:
                Logger.e(TAG_ENGINE, "layout direct not supported:" + layoutDirect);
                break;
        }

        return displayRotation;
    }

    private boolean isLayoutPortrait() {
        return layoutDirect == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_PORTRAIT;
    }

    /**
     * Reports the stored flag of the first camera in the current group; it defaults to true when
     * the current camera is external, none was found, or the group is empty.
     */
    private boolean isFrontCamera() {
        boolean isFront = true;
        if (curCameraDirect == FRONT_CAMERA && frontCameras.size() > 0) {
            isFront = frontCameras.get(0).isFront();
        } else if (curCameraDirect == BACK_CAMERA && backCameras.size() > 0) {
            isFront = backCameras.get(0).isFront();
        }
        return isFront;
    }

    /**
     * Native entry point that receives the camera's list position, the capture rotation as a
     * quarter-turn count, the window type (WND_TYPE_LOCAL on every call here) and the local
     * display rotation; its result is returned unchanged to callers.
     */
    private native int jniSwitchCamera(int cameraIndex, int outputAngleIncludeLocalRender, int index, int displayRotation);

    public int getCurCameraIndex() {
        return curCameraIndex;
    }


    /**
     * A request for an empty group, or for any other value, leaves the current camera unchanged
     * and reports nothing; curCameraIndex always follows the first camera of the chosen group.
     */
    public void setCurCameraDirect(int direction) {
        if (direction == FRONT_CAMERA) {
            if (frontCameras.size() > 0) {
                curCameraDirect = direction;
                curCameraIndex = frontCameras.get(0).getIndex();
            }
        } else if (direction == BACK_CAMERA) {
            if (backCameras.size() > 0) {
                curCameraDirect = direction;
                curCameraIndex = backCameras.get(0).getIndex();
            }
        } else if (direction == EXTERN_CAMERA) {
            if (externCameras.size() > 0) {
                curCameraDirect = direction;
                curCameraIndex = externCameras.get(0).getIndex();
            }
        }
    }

    /**
     * 前后置摄像头切换
     *
     * @return orientationChanged 的结果，摄像头不足两个时返回 0
     */
    public int switchCamera() {
        // Toggling needs both a front and a back camera; (direct + 1) % 2 maps BACK_CAMERA 0 to
        // FRONT_CAMERA 1 and back again. An external camera is not toggled, only refreshed.
        if (curCameraDirect != EXTERN_CAMERA) {
            if (frontCameras.size() == 0 || backCameras.size() == 0) {
                Logger.e(TAG_ENGINE, "switchCamera fail: this device has no more than 2 cameras!");
                return 0;
            }
            setCurCameraDirect((curCameraDirect + 1) % 2);
        }

        // Passing cameraChanged as true bypasses the unchanged-orientation checks, so native code
        // always receives the rotation for the newly selected camera.
        return orientationChanged(false, true);
    }

    /**
     * True only when the angle lies strictly within 20 degrees of 0, 90, 180 or 270; for example
     * 15 and 95 pass, 30 and 110 do not, and -1 returns false.
     */
    private boolean checkOrientation(int sensorRotation) {
        boolean result = false;

        if (sensorRotation == ORIENTATION_UNKNOWN) {
            return false;
        }

        if ((sensorRotation > 340 || sensorRotation < 20)
                || (sensorRotation > 70 && sensorRotation < 110)
                || (sensorRotation > 160 && sensorRotation < 200)
                || (sensorRotation > 250 && sensorRotation < 290)) {
            result = true;
        }
        return result;
    }

    /**
     * Per-camera record built in initVideoRotation: index is the position in the Camera2 id list,
     * orientation is the sensor orientation in degrees read in adaptive mode, and isFront is the
     * flag isFrontCamera reports.
     */
    private static class CameraInfo {
        private int index;
        private boolean isFront;
        private String cameraId;
        private int orientation;

        public CameraInfo() {
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isFront() {
            return isFront;
        }

        public void setFront(boolean front) {
            isFront = front;
        }

        public String getCameraId() {
            return cameraId;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }
    }
}
