/*
 * Filters YUV camera frames through the selected filter on a dedicated handler thread. init must
 * run first with a valid size: it allocates the RGBA buffer, starts the thread, records the EGL
 * context current on that thread and attaches the default filter. processData converts a frame to
 * RGBA and uploads it into a framebuffer texture. It then feeds the frame to each enabled target,
 * hands data and pixelBuffer's image buffer to RGBAtoYUV, and blocks the caller until this work
 * ends. switchFilter swaps filters on the same thread, and onDestroy frees resources and unblocks
 * a waiting processData.
 */
package org.lasque.tusdk.core.api;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.IntBuffer;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import org.lasque.tusdk.core.secret.TuSdkNativeLibrary;
import org.lasque.tusdk.core.seles.SelesContext;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.SelesPixelBuffer;
import org.lasque.tusdk.core.seles.sources.SelesOutput;
import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

/**
 * SDK 滤镜处理器
 *
 */
public final class TuSDKFilterProcessor extends SelesOutput
{
	private HandlerThread handlerThread;
	private Handler handler;
	private EGLContext eglContext;
	protected FilterWrap mFilterWrap;
	protected ImageOrientation mOutputRotation = ImageOrientation.Up;
	private SelesFramebuffer framebuffer;
	/**
	 * Starts true so the first processed frame allocates the framebuffer. It is then cleared, so
	 * later frames reuse that same framebuffer.
	 */
	private boolean needsFramebuffer = true;
	private IntBuffer rgbaBuffer;
	TuSdkSize outputSize;
	SelesPixelBuffer pixelBuffer;
	boolean filterChanging;
	/**
	 * Marked volatile because onDestroy reads it from another thread to free the latest waiter.
	 * Only the most recent processData semaphore is kept.
	 */
	private volatile Semaphore pendingSemaphore;

	private void releaseFramebuffer()
	{
		if (framebuffer != null)
		{
			framebuffer.clearAllLocks();
			SelesContext.returnFramebufferToCache(framebuffer, eglContext);
			framebuffer = null;
		}
	}
	
	private void postToHandler(Runnable r)
	{
		handler.post(r);
	}
	
	public final void init (TuSdkSize outSize)
	{
		// Runs once, because a non-null rgbaBuffer means init already ran, and a null or empty
		// size is ignored. For example, a 640x480 size gives 307200 ints, one packed RGBA pixel
		// each.
		if (outSize != null && outSize.isSize() && rgbaBuffer == null)
		{
			outputSize = outSize;
			rgbaBuffer = IntBuffer.allocate(outputSize.width * outputSize.height);
			
			handlerThread = new HandlerThread("org.lasque.selesFilterProcessor");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
			
			postToHandler(new Runnable()
			{
				@Override
				public void run ()
				{
					// Posted so that it reads the context current on the handler thread.
					// releaseFramebuffer later returns framebuffers to the cache under this
					// context.
					eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
				}
			});

			// 初始化滤镜
			mFilterWrap = FilterLocalPackage.shared().getFilterWrap(null);
			
			// The default filter, fetched with a null code, becomes the target at texture index 0
			// until switchFilter replaces it.
			addTarget(mFilterWrap.getFilter(), 0);
		}
	}
	public final boolean isFilterChanging()
	{
		return filterChanging;
	}
	
	@Override
	protected final void onDestroy()
	{
		releaseFramebuffer();
		
		outputSize = null;
		if (rgbaBuffer != null)
		{
			rgbaBuffer.clear();
			rgbaBuffer = null;
		}
		if (handlerThread != null)
		{
			// quit discards runnables still queued, so a posted processData task may never run.
			// Releasing the semaphore keeps its caller from blocking forever.
			handlerThread.quit();
			handler = null;
			if (pendingSemaphore != null)
			{
				pendingSemaphore.release();
			}
		}
		if(pixelBuffer!=null)
		{
			pixelBuffer.destroy();
			pixelBuffer = null;
		}

		if(mFilterWrap!= null)
		{
			mFilterWrap.destroy();
			mFilterWrap = null;
		}
	}
	
	public final void processData (final byte[] data)
	{
		// The finally block below releases this semaphore even if conversion or rendering throws,
		// so the blocked caller always wakes once the runnable has run.
		final Semaphore semaphore = new Semaphore(0);
		pendingSemaphore = semaphore;
		postToHandler(new Runnable()
		{
			@Override
			public void run ()
			{	
				try
				{
				TuSdkNativeLibrary.YUVtoRBGA(data, outputSize.width, outputSize.height, rgbaBuffer.array());
				
				if (needsFramebuffer) 
		        {
		        	if (framebuffer != null) 
		    		{
		    			releaseFramebuffer();
		    		}
		        	
					SelesFramebuffer f = new SelesFramebuffer(
							outputSize);
					f.disableReferenceCounting();
					framebuffer = f;
					
		            needsFramebuffer = false;
		        }
				
				framebuffer.activateFramebuffer();
				
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, framebuffer.getTexture());
		        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, outputSize.width, outputSize.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuffer);
		        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
				
				// The first pass gives every enabled target its rotation, size and framebuffer.
				// Only the second pass signals newFrameReady, so each target already has its input
				// before any of them is told to process the frame.
				int count = mTargets.size();
		        for (int i = 0; i < count; i++)
		        {
		        	SelesContext.SelesInput target = mTargets.get(i);
		            
		            if (target.isEnabled())
		            {
		                int textureIndex = mTargetTextureIndices.get(i);
		                
		                target.setInputRotation(mOutputRotation, textureIndex);
		                
		                if (target != getTargetToIgnoreForUpdates())
		                {
		                    target.setInputSize(outputSize, textureIndex);
		                    target.setCurrentlyReceivingMonochromeInput(target.wantsMonochromeInput());
		                }
		                
		                target.setInputFramebuffer(framebuffer, textureIndex);
		            }
		        }
		        
		        for (int i = 0, count1 = mTargets.size(); i < count1; i++)
		        {
		        	SelesContext.SelesInput target = mTargets.get(i);
		        	
		        	if (target.isEnabled() && target != getTargetToIgnoreForUpdates())
		        	{
		                int textureIndex = mTargetTextureIndices.get(i);
		                target.newFrameReady(0L, textureIndex);
		        	}
		        }

		        IntBuffer _buffer = pixelBuffer.getImageBuffer();
		        TuSdkNativeLibrary.RGBAtoYUV(data, outputSize.width, outputSize.height,  _buffer.array());
		        
				}
				finally
				{
					semaphore.release();
				}
			}
		});
        try
        {
			// An interrupt is only logged, so processData can return before the frame has been
			// processed.
			semaphore.acquire();
		} catch (InterruptedException e)
        {
			TLog.e(e, "processData");
		}
	}

	@Override
	protected final void runOnDraw(Runnable r)
	{
		// Posts draw work to the handler so that it runs on the same thread as processData and the
		// recorded EGL context.
		postToHandler(r);
	}
	
	public final void switchFilter (final String code )
	{
		// Skips a null code, a switch already in progress, or the code already active, so repeated
		// requests don't queue duplicate swaps.
		if (code == null || isFilterChanging() || (mFilterWrap != null && mFilterWrap.equalsCode(code)))
		{
			return;
		}
		filterChanging = true;
		postToHandler(new Runnable()
		{
			@Override
			public void run ()
			{
				if (mFilterWrap != null)
				{
					// The old filter is detached before the new one is added at index 0. It is
					// destroyed only after its replacement is in place and has processed an image.
					removeTarget(mFilterWrap.getFilter());
				}
				
				FilterWrap newFilterWrap = FilterLocalPackage.shared().getFilterWrap(code);
				addTarget(newFilterWrap.getFilter(), 0);
				newFilterWrap.processImage();
				
				if (mFilterWrap != null)
				{
					mFilterWrap.destroy();
				}
				mFilterWrap = newFilterWrap;
				
				// The flag is cleared in a separate ThreadHelper post, so isFilterChanging stays
				// true, and further switches are refused, until that post runs.
				ThreadHelper.post(new Runnable()
				{
					@Override
					public void run ()
					{
						filterChanging = false;
					}
				});
			}
		});
	}
}
