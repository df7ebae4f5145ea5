/*
 * Stand-in for the device's OpenGL ES 1 driver, which Robolectric does not have: a GL10 that
 * hands out texture names from glGenTextures, ignores every other call and records the draw calls.
 */
package stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StubGL10 implements InvocationHandler {
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, this);
    /** The index count of each glDrawElements call, six to a sprite, in order. */
    public final List<Integer> drawn = new ArrayList<Integer>();
    private int lastTexture;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("glGenTextures")) {
            int[] textures = (int[]) args[1];
            for (int i = 0; i < (Integer) args[0]; i++)
                textures[(Integer) args[2] + i] = ++lastTexture;
        } else if (method.getName().equals("glDrawElements")) {
            drawn.add((Integer) args[1]);
        }
        Class<?> type = method.getReturnType();
        return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
    }
}
