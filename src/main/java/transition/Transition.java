package transition;

import request.ImageResult;

/**
 * An interface for animating the display of an image.
 */
public interface Transition {

    /**
     * 应用转场动画
     *
     * @param target 加载目标
     * @param result 加载结果
     */
    void a(TransitionTarget target, ImageResult result);

}
