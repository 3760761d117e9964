/*
 * Lets the user start a share from the camera, from the gallery, or as text only, and turns camera
 * and gallery results into a MyShareDetails launch. Request code 1 is treated as a camera result:
 * the thumbnail is scaled to double size, that copy is written as a PNG to external storage, and
 * the unscaled bitmap is passed on as PNG bytes. Request code 2 is treated as a gallery result:
 * the image is read from its content URI, decoded downsampled, written to the same file, and only
 * the URI string is passed on. onStart closes the screen once the application is exiting.
 */
package cn.lanrozo.activity.posts;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.location.VisitReporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyShare extends Activity{
	 
	private TextView navHome, navProduct;
	private RelativeLayout navActivity, navPart;
	private TextView navMore;
	//all declares
	
	private TextView cameraButton;
	private TextView photoButton;
	private TextView wordButton;
	
	VisitReporter tracker;
	
	/**
	 * Always writes to the same file in the external storage root, replacing the previous image;
	 * if the file cannot be created or opened, it logs and returns without writing.
	 */
	private static void saveBitmap(Bitmap bitmap){
		    String path = Environment.getExternalStorageDirectory().getPath()+"/huo.png";
		    File f = new File(path);
			FileOutputStream out = null;
			try {
				f.createNewFile();
				out = new FileOutputStream(f);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (out == null) {
				return;
			}
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			try {
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Reads in 1024-byte chunks until read returns -1, then closes the stream and returns
	 * everything read; an empty stream gives an empty array.
	 */
	private static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
			outStream.write(buffer, 0, len);
			outStream.flush();
		}
		inStream.close();
		return  outStream.toByteArray();
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Intent intent1 = new Intent(this,
					MyShareDetails.class);
			
			// The camera result carries its picture as a small bitmap under the "data" extra.
			Bitmap bitmap = (Bitmap) data.getExtras().get("data");
			Matrix matrix = new Matrix();
            // Doubles both axes: a 160x120 thumbnail becomes 320x240 in bm, which is the copy
            // saved to storage; the unscaled bitmap is the one sent on.
            matrix.postScale(2, 2);
            Bitmap bm = Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(),bitmap.getHeight(),matrix, true);
		    saveBitmap(bm);//保存到SD卡
		    Log.e("原始图片宽高", bm.getWidth()+":::::::::::::::::::::"+bm.getHeight());
		    
			byte[] bytes = null;
			if (bitmap != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				bytes = baos.toByteArray();
			}
			// Sent as PNG bytes so the next screen can decode the image from the intent.
			intent1.putExtra("bitmap", bytes);
	  		startActivity(intent1);
		}
		if (requestCode == 2 && resultCode == RESULT_OK) {
			
			Uri uri = data.getData();
			String reuri = uri.getPath();
			Log.e("MyPhoneText==============","path="+uri.getPath());
			ContentResolver cr = this.getContentResolver();
			
			try {
			
			// The whole image is read into memory so it can be decoded twice from the same byte
			// array.
			byte[] mContent = readStream(cr.openInputStream(uri));
			BitmapFactory.Options opts = new BitmapFactory.Options();//缩放图片需要用到的对象
			// With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
			// allocates no pixels.
			opts.inJustDecodeBounds = true;
		    Bitmap bitmap = BitmapFactory.decodeByteArray(mContent, 0,mContent.length,opts);
		 		    
			opts.inJustDecodeBounds = false;
			int  w = opts.outWidth;
			// Truncated width divided by 160: a 1280-pixel-wide image gives 8, so it decodes about
			// 160 wide; anything under 320 wide gives 0 or 1 and is forced to 1, which means full
			// size.
			int  size = (int)(w/160f);
			if (size <= 0)
			{
			size = 1;
			}
			opts.inSampleSize = size;//设置缩放比例
		    bitmap = BitmapFactory.decodeByteArray(mContent, 0,mContent.length,opts);
		    int twidth = bitmap.getWidth();
			int theight = bitmap.getHeight();
		    saveBitmap(bitmap);//保存到SD卡
		    
			Intent intent1 = new Intent(this,
					MyShareDetails.class);
			// Only the URI string is passed; MyShareDetails opens and decodes the image again
			// itself.
			intent1.putExtra("bitmapuri", uri.toString());
	  		startActivity(intent1);
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		
		}
			// Reached for every result, including the ones handled above.
			super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
     protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshare);
		tracker = new VisitReporter(this);
		
		cameraButton = (TextView)this.findViewById(R.id.Share_From_Camera);
		photoButton = (TextView)this.findViewById(R.id.Share_From_Photo);
		wordButton = (TextView)this.findViewById(R.id.Share_From_Word);
		
		cameraButton.setOnClickListener(new MyShareCameraPostClick(this));
		photoButton.setOnClickListener(new MySharePhotoPostClick(this));
		wordButton.setOnClickListener(new MyShareWordPostClick(this));
		//底部
		navHome = (TextView) this.findViewById(R.id.bottom_navi_home);
		navProduct =  (TextView) this.findViewById(R.id.bottom_navi_product);
		navActivity =  (RelativeLayout) this.findViewById(R.id.bottom_navi_aactivity);
		navActivity.setBackgroundResource(R.drawable.hd_d);
		navPart =  (RelativeLayout) this.findViewById(R.id.bottom_navi_part);
		navMore = (TextView) this.findViewById(R.id.bottom_navi_more);
		navHome.setOnClickListener(new MyShareHomeListClick(this));
		navProduct.setOnClickListener(new MyShareTipsClick(this));
		navActivity.setOnClickListener(new MySharePostsIndexClick(this));
		navPart.setOnClickListener(new MyShareCollectionClick(this));
		navMore.setOnClickListener(new MyShareMoreClick(this));
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// A pending application exit finishes this screen whenever it comes to the front.
		if(((MyApplication)this.getApplication()).isExiting()){
			this.finish();
		}
	}
}
