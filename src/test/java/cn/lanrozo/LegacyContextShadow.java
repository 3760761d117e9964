/*
 * Robolectric applies this shadow to android.app.ContextImpl. It overrides only
 * validateServiceIntent; everything else comes from ShadowContextImpl.
 */
package cn.lanrozo;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host part: Robolectric refuses every implicit service intent, while Android refuses them only for apps that target
 * Lollipop or later. The app targets SDK 10 and starts its service by action (HomeListActivity), so this device
 * checks as Android does.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class LegacyContextShadow extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent service) {
		// The target is read from the running test application on each call, so an app that
		// targets 21 or higher gets the stock check back.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP)
			super.validateServiceIntent(service);
	}
}
