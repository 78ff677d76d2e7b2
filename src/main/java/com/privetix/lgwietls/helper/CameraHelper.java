/*
 * Runs a back-camera preview inside a SurfaceView using the legacy android.hardware.Camera API.
 * The constructor registers a surface callback, so the camera opens when the surface is created
 * and is released when it is destroyed. mCamera is the shared handle that the public methods check
 * before use. Once open, takePic captures a JPEG and hands its bytes to a listener,
 * toggleFlashLight switches torch mode, and setCameraDisplayOrientataion aligns the preview with
 * the screen rotation.
 */
package com.privetix.lgwietls.helper;

import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privetix.common.common.app.Activity;

import java.io.IOException;

public class CameraHelper {
    private Activity mActivity;
    private SurfaceView mSurfaceView;
    private SurfaceHolder.Callback holderCallback;
    private String TAG = "CameraHelper";
    private Camera mCamera;
    /**
     * Tracks the torch state this class last set, not what the device reports; it starts false.
     */
    private boolean isOpenFlashLight = false;
    private takePhotoListener takePhotoListener;
    //相机信息
    private Camera.CameraInfo mBackCameraInfo;

    public CameraHelper(Activity activity, SurfaceView surfaceView){
        mActivity = activity;
        mSurfaceView = surfaceView;
        init();
    }

    public void setTakePhotoListener(takePhotoListener listener){
        takePhotoListener = listener;
    }

    private void init() {
        holderCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.e(TAG, "surfaceCreated: " );
                startPreView();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.e(TAG, "surfaceChanged: " );

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e(TAG, "surfaceDestroyed: " );
                stopPreView();
            }
        };

        mSurfaceView.getHolder().addCallback(holderCallback);

    }

    /**
     * Opens only when no camera is held, so a repeated surfaceCreated does not open it twice.
     */
    private void startPreView(){
        if(mCamera == null){
            openCamera();
        }
    }

    private void openCamera(){
        // 0 is CAMERA_FACING_BACK, so nothing opens on a device without a back-facing camera and
        // mCamera stays null.
        if(findCamera(0)){
            //打开后置摄像头
            mCamera = Camera.open(0);
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {

                }
            });
            try {
                mCamera.setPreviewDisplay(mSurfaceView.getHolder());
                mCamera.startPreview();
                setCameraDisplayOrientataion();
                // Focus mode only takes effect once the edited Parameters are written back with
                // setParameters.
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks camera ids 0 to count-1 and stops at the first whose facing equals the argument; with
     * zero cameras it returns false at once.
     */
    private boolean findCamera(int cameraPosition) {
        mBackCameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();//获取系统存在的摄像头数量
        //遍历寻找前/后置摄像头
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, mBackCameraInfo);//获取cameraId索引的对应的cameraInfo
            if (mBackCameraInfo.facing == cameraPosition) {//检测到指定朝向的摄像头
                return true;
            }
        }
        return false;
    }

    public void stopPreView(){
        if(mCamera != null){
            mCamera.stopPreview();
            // The callback is cleared before release, and mCamera is nulled so a later
            // surfaceCreated reopens the camera.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }


    //设置摄像头显示的方向
    public void setCameraDisplayOrientataion(){
        if(mBackCameraInfo == null){
            return;
        }
        android.view.Display display = mActivity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        switch (rotation){
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // Adding 360 keeps the difference non-negative before the modulo: sensor 90 with rotation
        // 0 gives 90, and with rotation 270 gives (90-270+360)%360 = 180.
        result = (mBackCameraInfo.orientation - degrees + 360)%360;
        mCamera.setDisplayOrientation(result);
        Log.e("屏幕旋转角度","setCameraDisplayOrientataion: "+result);
    }

    //拍照
    public void takePic(){
        if(mCamera != null){
            mCamera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                    Log.e(TAG, "onShutter: " );
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    Log.e(TAG, "onPictureTaken: " );
                    // The preview stops after takePicture, so it is restarted here before the
                    // bytes go to the listener.
                    mCamera.stopPreview();
                    mCamera.startPreview();
                    savePhoto(data);
                }
            });
        }
    }

    private void savePhoto(byte[] data) {
        // The image bytes are dropped when no listener has been set.
        if(takePhotoListener != null){
            takePhotoListener.takePhoto(data);
        }
    }

    //切换闪光灯
    public void toggleFlashLight(){
        if(mCamera != null){
            Camera.Parameters parameters = mCamera.getParameters();
            // Starting from false, the first call turns the torch on, the next turns it off, and
            // so on alternately.
            if(!isOpenFlashLight){
                //打开闪光灯
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }else{
                //关闭闪光灯
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            isOpenFlashLight = !isOpenFlashLight;
            mCamera.setParameters(parameters);
        }
    }

    private void initCamera(SurfaceHolder holder) {
    }

    public interface takePhotoListener{
        void takePhoto(byte[] data);
    }

}
