/*
 * Runs FrameEngine.drawFrame each time a message with what 0 arrives; drawFrame posts the next one
 * from its finally block, so this forms the frame loop.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.os.Handler;
import android.os.Message;

class EngineHandler extends Handler
{
    final FrameEngine engine;

    EngineHandler(FrameEngine frameEngine)
    {
        engine = frameEngine;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);

        switch (message.what)
        {
        case 0:
            // A second NullPointerException from the retry is not caught and leaves handleMessage.
            try
            {
                // Draw the next frame
                engine.drawFrame();
            }
            catch (NullPointerException e)
            {
                // Retry the frame once
                engine.drawFrame();
            }
            break;
        }
    }
}
