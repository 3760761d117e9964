/*
 * Collects a share post (title, content, category and, for photo or camera posts, an image
 * preview) and submits it as a multipart upload. onCreate reads the customer and user ids, fills
 * the category spinner from the cached forum categories, and picks the preview from
 * AppState.postType. For "photo" it decodes the URI in the "bitmapuri" extra; for "camera" it
 * decodes the bytes in "bitmap"; for "word" it hides the image view. submitShare sends the form
 * fields with a signature derived from the customer id and returns the reply as text.
 * onCreateDialog provides the "sending" progress dialog for id 0.
 */
package cn.lanrozo.activity.posts;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.api.FormUploader;
import cn.lanrozo.cache.ForumCategoryDao;
import cn.lanrozo.model.ForumCategory;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class MyShareDetails extends Activity {
	
	/**
	 * Not assigned in this class; it is sent as category_id, so it holds whatever the code given
	 * this activity stores in it, and null otherwise.
	 */
	String categoryId;
	String categoryName;
	ProgressDialog progressDialog;
	EditText titleInput;
	EditText contentInput;
	
	private TextView navHome, navProduct;
	private RelativeLayout navActivity, navPart;
	private TextView navMore;
	
	private ArrayAdapter categoryAdapter;
	
	private ArrayList categoryNames;
	
	private int customerId;
	private String userId;
	private Bitmap image;
	
	/**
	 * Same chunked read as elsewhere: 1024-byte reads until -1, the stream is closed, and an empty
	 * stream gives an empty array.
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

	/**
	 * Hex MD5 of the UTF-8 bytes: each of the 16 digest bytes becomes two lowercase hex digits, so
	 * the result is always 32 characters long; if MD5 is unavailable the process exits.
	 */
	private static String md5(String param) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(param.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException skip) {
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] digestBytes = messageDigest.digest();
		StringBuffer dest = new StringBuffer();
		for (int i = 0; i < digestBytes.length; i++) {
			// Masking turns byte -1 into 255 ("ff"); without it, toHexString of the sign-extended
			// int would give "ffffffff".
			int value = digestBytes[i] & 0xFF;//一定要手动转成无符号数,不然会有问题
			// Values below 16 get a leading zero, so 10 becomes "0a" and every byte keeps exactly
			// two digits.
			if (Integer.toHexString(value).length() == 1) dest.append("0").append(Integer.toHexString(value));
			else dest.append(Integer.toHexString(value));
		}
		return dest.toString();
	}
	
	public final String submitShare(String imgurl) throws IOException {
		// The customer id is followed by a fixed suffix, hashed, and characters 24 to 31 are kept,
		// which are the last 8 hex digits of the 32.
		String keyword = this.customerId + "SECRET_SALT_PLACEHOLDER";
		String secret = md5(
				keyword).substring(24, 32);
		ApiClient client = ApiClient.getInstance(this);
		
		FormUploader fm = new FormUploader("http://www.forumhost.example/" + "app/aylq_share/");
		// Only photo and camera posts attach a file, with imgurl read as a local file path; for
		// other post types the argument is ignored.
		if(AppState.postType.equals("photo")||AppState.postType.equals("camera")){
		File f = new File(imgurl);
		fm.addFile("attachment", f);
		}
		fm.addParam("cus_id", this.customerId+"");
		fm.addParam("user_id", this.userId);
		// Appending "" turns the Editable into a String.
		fm.addParam("title", this.titleInput.getText()+"");
		fm.addParam("category_id", this.categoryId);
		fm.addParam("content", this.contentInput.getText()+"");	
		// Names the field, cus_id, from which the secret was derived.
		fm.addParam("md5_param", "cus_id");
		fm.addParam("secret", secret);
		byte[] back = fm.upload();
		// The reply bytes are decoded with the platform default charset.
		return new String(back);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshare_details);

		ApiClient client = ApiClient.getInstance(this);
		// The customer id comes from ApiClient and the user id from stored preferences; both are
		// sent with every submit.
		this.customerId = client.getCusId();
		this.userId =  UserPrefs.getUserUid(this);
		
		TextView usernameView = (TextView) this.findViewById(R.id.share_username);
		usernameView.setText("用户名："+UserPrefs.getUserName(this));
		
		TextView shareBtn = (TextView) this.findViewById(R.id.tv_share);
		this.titleInput = (EditText)this.findViewById(R.id.etTitle);
		this.titleInput.setHint("标题不能为空");
		this.contentInput = (EditText)this.findViewById(R.id.etContent);
		
		shareBtn.setOnClickListener(new ShareDetailsSubmitClick(this));
		ImageView imageView = (ImageView) findViewById(R.id.img_oen);
		
		ForumCategoryDao dao = new ForumCategoryDao(this);
		ArrayList categories = dao.getAllCategories();
		
		this.categoryNames = new ArrayList();
		// Names are added in the same order as the categories, so one spinner position indexes
		// both lists.
		for(int i=0;i<categories.size();i++){
			ForumCategory category = (ForumCategory) categories.get(i);
			categoryNames.add(category.getForumCategoryName());
		}
		Spinner sp = (Spinner) findViewById(R.id.firstViewSpinner);
		categoryAdapter = new ArrayAdapter(MyShareDetails.this, R.layout.city_spinner_item, categoryNames);
		categoryAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(categoryAdapter);
		sp.setOnItemSelectedListener(new ShareDetailsSpinnerListener(this, categories));
		sp.setPrompt("请选择类型");
		
		// postType decides which intent extra is read, so it must agree with the extra the
		// previous screen put in.
		if(AppState.postType.equals("photo")){
			Intent intents = this.getIntent();
			Uri uri = Uri.parse(intents.getStringExtra("bitmapuri"));
			ContentResolver cr = this.getContentResolver();
			
		try {
			
			byte[] mContent = readStream(cr.openInputStream(uri));
			BitmapFactory.Options opts = new BitmapFactory.Options();//缩放图片需要用到的对象
			opts.inJustDecodeBounds = true;
		    image = BitmapFactory.decodeByteArray(mContent, 0,mContent.length,opts);
		      
			opts.inJustDecodeBounds = false;
			int  w = opts.outWidth;
			// Targets a preview about 160 pixels wide: 640 pixels gives 4; under 320 pixels gives
			// 0 or 1, which is forced to 1 (full size).
			int  size = (int)(w/160f);
			if (size <= 0)
			{
			size = 1;
			}
			opts.inSampleSize = size;//设置缩放比例
		    image = BitmapFactory.decodeByteArray(mContent, 0,mContent.length,opts);
			int twidth = image.getWidth();
			int theight = image.getHeight();
		    
		} catch (Exception e) {
			e.printStackTrace();
		    }
		// If decoding failed before image was assigned, image is still null and the view shows no
		// picture.
		imageView.setImageBitmap(image);
		// Image shares start with preset content text, so the content field is not empty.
		this.contentInput.setText("分享图片");
		}
		else {
		if(AppState.postType.equals("camera")){
			
			try {
				Intent inte = this.getIntent();
				byte[] bytes = inte.getByteArrayExtra("bitmap");
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);

				opts.inJustDecodeBounds = false;
				int w = opts.outWidth;
				// Camera images use 240 instead of 160: a 320-wide image gives 1 (full size), and
				// a 480-wide image gives 2.
				int size = (int) (w / 240f);
				if (size <= 0) {
					size = 1;
				}
				opts.inSampleSize = size;// 设置缩放比例
				image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
						opts);
				int twidth = image.getWidth();
				int theight = image.getHeight();

			} catch (Exception e) {
				e.printStackTrace();
			}

			imageView.setImageBitmap(image);
			this.contentInput.setText("分享图片");
		}else
		  if(AppState.postType.equals("word")){
			imageView.setVisibility(View.GONE);
			this.contentInput.setHint("字数不能少于两个字符");
		}
		
		}		
		
		//底部
		navHome = (TextView) this.findViewById(R.id.bottom_navi_home);
		navHome.setBackgroundResource(R.drawable.sy_d);
		navProduct =  (TextView) this.findViewById(R.id.bottom_navi_product);
		navActivity =  (RelativeLayout) this.findViewById(R.id.bottom_navi_aactivity);
		navActivity.setBackgroundResource(R.drawable.hd_d);
		navPart =  (RelativeLayout) this.findViewById(R.id.bottom_navi_part);
		navMore = (TextView) this.findViewById(R.id.bottom_navi_more);
		navHome.setOnClickListener(new ShareDetailsNoopClick(this));
		navProduct.setOnClickListener(new ShareDetailsTipsClick(this));
		navActivity.setOnClickListener(new ShareDetailsPostsIndexClick(this));
		navPart.setOnClickListener(new ShareDetailsCollectionClick(this));
		navMore.setOnClickListener(new ShareDetailsMoreClick(this));
	}

	@Override
	protected synchronized Dialog onCreateDialog(int id) {
	    switch(id) {
	    case 0:
	        // Created once and reused while it is shown during sending.
	        if(progressDialog == null) {
	        	progressDialog = new ProgressDialog(this);
	        	progressDialog.setMessage("请稍等，正在发送数据中...");
	        	progressDialog.setIndeterminate(true);

	        }
	        return progressDialog;
	    default:
	        return super.onCreateDialog(id);
	    }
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
