/*
 * Keeps one process-wide stack of live BaseActivity instances. BaseActivity pushes itself in
 * onCreate and removes itself in finish and onDestroy. The methods here read the top or the bottom
 * of the stack, or finish activities from the top down.
 */
package com.mitevio.base;

import java.util.Stack;

/**
 * Activity栈
 */

public class ActivityStack {
    private static Stack<BaseActivity> stack;
    /**
     * Runs once, through the holder below, and creates the shared static stack.
     */
    private ActivityStack() {
        if (stack == null) {
            stack = new Stack<BaseActivity>();
        }
    }
    /**
     * The nested holder class is loaded only on the first getInstance call, so the single instance
     * is made lazily.
     */
    private static class ActivityStackHolder {
        public final static ActivityStack instance = new ActivityStack();
    }
    public static  ActivityStack getInstance() {
        return ActivityStackHolder.instance;
    }
    // 压入栈
    public void addInStack(BaseActivity activity) {
        stack.add(activity);
    }
    //移出栈
    public void removeInStack(BaseActivity activity) {
        if (activity != null) {
            if (stack.contains(activity)) {
                stack.removeElement(activity);
            }
        }
    }
    public boolean isFirstActivity(BaseActivity baseActivity) {
        if (stack == null || stack.isEmpty())
            return false;
        else if (stack.firstElement().equals(baseActivity))
            return true;
        return false;
    }
    /**
     * Recreates the stack when closeAll has set it to null, so this answers true instead of
     * failing.
     */
    public boolean isEmptyActivity() {
        if (stack == null) {
            stack = new Stack<BaseActivity>();
        }
        return stack.isEmpty();
    }
    //栈顶元素
    public BaseActivity getStackTop() {
        if (stack == null) {
            return null;
        } else if (stack.size() == 0) {
            return null;
        } else {
            try {
                return stack.peek();
            } catch (Exception e) {
                return null;
            }
        }
    }
    //销毁栈内所有的activity
    public void cleanBeforeAll() {
        try {
            // Each popped activity's finish calls removeInStack, which then finds nothing because
            // pop has already removed it. Any exception ends the loop quietly.
            while (stack != null && !stack.empty()) {
                stack.pop().finish();
            }
        } catch (Exception e) {

        }
    }
    //销毁所有，退出应用
    public void closeAll() {
        while (stack != null && !stack.empty()) {
            stack.pop().finish();
        }
        // The stack is dropped, then the process is killed, so nothing after this runs.
        stack = null;
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void returnFirst() {
        // Finishes activities from the top until one is left, the bottom one, which
        // isFirstActivity reports as first.
        while (stack != null && stack.size() != 1) {
            stack.pop().finish();
        }
    }

}
