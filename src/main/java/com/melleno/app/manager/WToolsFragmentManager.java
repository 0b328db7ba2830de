/*
 * Keeps track of which page is visible in one container view of an Android FragmentManager. The
 * operate mode decides whether each new page simply replaces the old one or is recorded in a list
 * that can be walked back. Every showFragment overload funnels into showFragment(WToolsFragment),
 * which dispatches on mOperateType to one of four private builders; each builder commits one
 * FragmentTransaction, updates mCurrentFragment and the mFragments record, calls refurbishFragment
 * on the shown page and reports its position to the page-change listener. Managers nest: one built
 * from a base fragment uses that fragment's child FragmentManager and keeps the enclosing manager
 * as its parent, and back presses and removal recurse into the current page's child manager. A
 * one-shot animation choice in currentAnimationType is consumed by the next animated transaction.
 */
package com.melleno.app.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melleno.R;
import com.melleno.constants.WEnumConstants;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <pre>
 *		类描述：获取示例，showFragment()
 * </pre>
 */
public class WToolsFragmentManager {
    /**
     * Every transaction is begun on this manager; for a nested manager it is the base fragment's
     * child FragmentManager.
     */
    private FragmentManager mFragmentManager;
    /**
     * Fixed at construction; it selects the private builder that showFragment uses and whether
     * mFragments is ever filled.
     */
    private WToolsEnumConstants.OperateType mOperateType;
    /**
     * Record of shown pages, oldest first. It stays null in REPLACE mode, and in other modes until
     * the first recorded show.
     */
    private List<WToolsFragment> mFragments;
    private WToolsFragment mCurrentFragment;
    private boolean mIsOpenAnimation = true;// 是否打开动画/默认打开,false 将跳过设置动画
    /**
     * Only showFragment sets this, in BACK_STATE or BACK_REPLACE mode, and nothing resets it.
     */
    private boolean mIsCanBack = false; // 是否能返回
    /**
     * When true, backFragment rewinds with replace transactions instead of show and hide.
     */
    private boolean mIsReplaceBack = false; // 是否是覆盖式返回
    /**
     * One-shot animation override; setAnimation fills it from a fragment when it is null and
     * clears it after each use.
     */
    private WEnumConstants.AnimationType currentAnimationType = null;
    /**
     * Container view id that add and replace put fragments into.
     */
    private int mContentId;
    private WToolsFragment mBaseFragment;
    /**
     * Parent manager passed in by the nested constructors; this class only returns it.
     */
    private WToolsFragmentManager mBaseWToolsFragmentManager;

    /**
     * Top-level manager with no base fragment and no parent, in plain REPLACE mode.
     */
    WToolsFragmentManager(FragmentManager mFragmentManager, int mContentId) {
        this(mFragmentManager, null, mContentId, WToolsEnumConstants.OperateType.REPLACE, null);
    }

    /**
     * mBaseFragment must be non-null, since its child FragmentManager is read here.
     */
    WToolsFragmentManager(WToolsFragment mBaseFragment, int mContentId, WToolsFragmentManager mBaseWToolsFragmentManager) {
        this(mBaseFragment.getChildFragmentManager(), mBaseFragment, mContentId, WToolsEnumConstants.OperateType.REPLACE, mBaseWToolsFragmentManager);
    }

    WToolsFragmentManager(FragmentManager mFragmentManager, WToolsFragment mBaseFragment, int mContentId, WToolsFragmentManager mParentRWToolsFragmentManager) {
        this(mFragmentManager, mBaseFragment, mContentId, WToolsEnumConstants.OperateType.REPLACE, mParentRWToolsFragmentManager);
    }

    WToolsFragmentManager(FragmentManager mFragmentManager, int mContentId, WToolsEnumConstants.OperateType mOperateType) {
        this(mFragmentManager, null, mContentId, mOperateType, null);
    }

    WToolsFragmentManager(WToolsFragment mBaseFragment, int mContentId, WToolsEnumConstants.OperateType mOperateType, WToolsFragmentManager mBaseWToolsFragmentManager) {
        this(mBaseFragment.getChildFragmentManager(), mBaseFragment, mContentId, mOperateType, mBaseWToolsFragmentManager);
    }

    /**
     * All other constructors delegate here; nothing else is prepared, so mFragments starts null.
     */
    WToolsFragmentManager(FragmentManager mFragmentManager, WToolsFragment mBaseFragment, int mContentId, WToolsEnumConstants.OperateType mOperateType, WToolsFragmentManager mBaseWToolsFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        this.mBaseFragment = mBaseFragment;
        this.mContentId = mContentId;
        this.mOperateType = mOperateType;
        this.mBaseWToolsFragmentManager = mBaseWToolsFragmentManager;
    }

    /**
     * 获取父Manager
     *
     * @return
     */
    public WToolsFragmentManager getBaseWToolsFragmentManager() {
        return mBaseWToolsFragmentManager;
    }

    /**
     * 获取所在的Fragment
     *
     * @return
     */
    public WToolsFragment getBaseWToolsFragment() {
        return mBaseFragment;
    }

    /**
     * 设置开启动画
     *
     * @param pIsOpen
     * @return
     */
    public WToolsFragmentManager setAnimationOpen(boolean pIsOpen) {
        // Returns this so calls can be chained; when false, backStateFragment and
        // backReplaceFragment skip setAnimation entirely.
        this.mIsOpenAnimation = pIsOpen;
        return this;
    }

    /**
     * 获取当前显示的Fragment
     *
     * @return
     */
    public WToolsFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * 显示指定位置的Fragment
     *
     * @param index 位置
     */
    public void showFragment(int index) {
        // Showing by index needs recorded pages: in REPLACE mode mFragments is null and the call
        // does nothing, and an index outside 0..size-1 throws from List.get.
        if (mFragments != null) {
            showFragment(mFragments.get(index));
        }
    }

    /**
     * 显示指定位置的Fragment
     *
     * @param index
     * @param pAnimationType 动画
     */
    public void showFragment(int index, WEnumConstants.AnimationType pAnimationType) {
        // Only setAnimation reads the stored type, and only the two back builders call it, so
        // REPLACE and REPLACE_STATE shows ignore it.
        currentAnimationType = pAnimationType;
        showFragment(index);
    }

    /**
     * 显示Fragment
     *
     * @param pFragment
     * @param pAnimationType 动画
     */
    public void showFragment(WToolsFragment pFragment, WEnumConstants.AnimationType pAnimationType) {
        // Stored on the fragment itself, so setAnimation uses it when this page is shown forward
        // and again later when it is the top page being left on a back step.
        pFragment.animationType = pAnimationType;
        showFragment(pFragment);
    }

    /**
     * 显示Fragment
     *
     * @param pFragment
     */
    public void showFragment(WToolsFragment pFragment) {
        switch (mOperateType) {
            case REPLACE:// 覆盖模式默认情况
                replaceFragment(pFragment);
                break;
            case REPLACE_STATE:// 覆盖记录
                replaceStateFragment(pFragment);
                break;
            case BACK_STATE:// 用户手动返回记录
                // Because back is enabled here, a manager only handles back presses after its
                // first show in a back mode.
                mIsCanBack = true;
                backStateFragment(pFragment);
                break;
            case BACK_REPLACE:// 用户手动覆盖记录
                mIsCanBack = true;
                mIsReplaceBack = true;
                backReplaceFragment(pFragment);
                break;
            default:
                replaceFragment(pFragment);
                break;
        }
    }

    /**
     * 获取当前的操作模式
     *
     * @return
     */
    public WToolsEnumConstants.OperateType getOperateType() {
        return mOperateType;
    }

    /**
     * 获取当前的所有Fragment,如果是单纯覆盖模式，将返回null，有覆盖操作记录时，将返回所有记录的Fragment
     *
     * @return
     */
    public List<WToolsFragment> getFragments() {
        return mFragments;
    }

    /**
     * Back处理，将返回上一个页面
     *
     * @return 是否已将返回
     */
    public boolean backFragment() {
        // Needs at least two recorded pages and targets the second-to-last one; since that page is
        // already recorded, the builder treats the call as a back step. For [A, B, C], B is shown
        // and C is dropped, which leaves [A, B] and reports position 1.
        if (mFragments != null && mFragments.size() > 1) {
            if (mIsReplaceBack) {// 模拟覆盖效果
                backReplaceFragment(mFragments.get(mFragments.size() - 2));
            } else {// 模拟添加效果
                backStateFragment(mFragments.get(mFragments.size() - 2));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回上一个页面
     *
     * @param pAnimationType 出去动画
     * @return 是否已经返回
     */
    public boolean backFragment(WEnumConstants.AnimationType pAnimationType) {
        // The override is consumed by setAnimation during this back step.
        currentAnimationType = pAnimationType;
        return backFragment();
    }

    public void removeAllFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // In REPLACE mode only the current page sits in the container, so only that page is
        // removed; the other modes remove every recorded page in one transaction.
        if (mOperateType == WToolsEnumConstants.OperateType.REPLACE) {
            if (mCurrentFragment != null) {
                // Nested managers are emptied first, so each child's pages are removed by its own
                // child transaction before the parent removal is queued.
                if (mCurrentFragment.mWToolsFragmentManager != null) {
                    mCurrentFragment.mWToolsFragmentManager.removeAllFragment();
                }
                ft.remove(mCurrentFragment);
                ft.commit();
            }
        } else {
            if (mFragments != null && mFragments.size() > 0) {
                for (WToolsFragment f : mFragments) {
                    if (f.mWToolsFragmentManager != null) {
                        f.mWToolsFragmentManager.removeAllFragment();
                    }
                    ft.remove(f);
                }
                ft.commit();
            }
        }
    }

    /**
     * Fallback animation resource ids, used when the resolved type is null or DEFAULT. They stay 0
     * until setDefaultAnimations is called, and 0 means no animation for setCustomAnimations.
     */
    private int intoIn, intoOut, backIn, backOut;

    /**
     * 设置默认的出入场顺序
     *
     * @param intoIn  默认显示进入页面
     * @param intoOut 默认显示离开页面
     * @param backIn  默认返回进入页面
     * @param backOut 默认返回离开页面
     */
    public void setDefaultAnimations(int intoIn, int intoOut, int backIn, int backOut) {
        this.intoIn = intoIn;
        this.intoOut = intoOut;
        this.backIn = backIn;
        this.backOut = backOut;
    }

    /**
     * 设置默认的出入场顺序
     *
     * @param animationType
     */
    public void setDefaultAnimations(WEnumConstants.AnimationType animationType) {
        // DEFAULT or null leaves the current values unchanged; the other three types load the same
        // resource pairs that setAnimation hard-codes.
        if (animationType == WEnumConstants.AnimationType.BOTTOM_UP) {
            intoIn = R.anim.anim_bottom_in;
            intoOut = R.anim.anim_motionless_out;
            backIn = R.anim.anim_motionless_in;
            backOut = R.anim.anim_bottom_out;
        } else if (animationType == WEnumConstants.AnimationType.SLIDE) {
            intoIn = R.anim.anim_slide_right_in;
            intoOut = R.anim.anim_slide_left_out;
            backIn = R.anim.anim_slide_left_in;
            backOut = R.anim.anim_slide_right_out;
        } else if (animationType == WEnumConstants.AnimationType.SLIDE_SMALL) {
            intoIn = R.anim.anim_slide_right_in;
            intoOut = R.anim.anim_slide_left_small_out;
            backIn = R.anim.anim_slide_left_small_in;
            backOut = R.anim.anim_slide_right_out;
        }
    }

    /**
     * 向下返回,将逐个判断当前所有的Fragment或者本身的onBackDown()方法，只要有一个返回了true，都将中断后续的处理流程
     *
     * @return 是否被处理
     */
    boolean currentFragmentBackDown() {
        // 如果当前没有页面将直接处理本身返回操作
        if (mCurrentFragment == null) {
            return false;
        }

        // The current page's pre-hook runs before any child gets a chance, so it can intercept the
        // press for its whole subtree.
        if (mCurrentFragment.onBackDownBefore()) {// 本身BeforeBack优先
            return true;
        }

        WToolsFragmentManager childFragmentManager = mCurrentFragment.getWToolsFragmentManager();
        // The recursion reaches the deepest current page first, and the first handler that returns
        // true ends the chain.
        if (childFragmentManager != null && childFragmentManager.currentFragmentBackDown()) {// 子页面处理优先
            return true;
        } else {
            if (mCurrentFragment.onBackDown()) {// 本身处理Back按钮事件
                return true;
            } else if (mIsCanBack) {// 根据设置处理
                // Returns false when fewer than two pages are recorded, which leaves the press to
                // the caller.
                return backFragment();
            } else {// 禁止返回
                return false;
            }
        }
    }

    // 覆盖显示
    private void replaceFragment(WToolsFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // No record is kept in this mode; replace swaps out whatever the container held, and the
        // reported position is always -1.
        mCurrentFragment = fragment;
        ft.replace(mContentId, fragment);
        ft.commit();
        fragment.setBaseWToolsFragmentManager(this);
        mCurrentFragment.refurbishFragment(false);
        onPageChange(-1);
    }

    // 覆盖记录显示
    private void replaceStateFragment(WToolsFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        boolean mFlagFragmentAleadyInFragments = false;
        if (mFragments != null) {
            // Every recorded page except the target is hidden. The list never shrinks in this
            // mode, so pages shown after a revisited page stay attached but hidden.
            for (int index = 0; index < mFragments.size(); index++) {
                WToolsFragment f = mFragments.get(index);
                if (f == fragment) {// 对同一实例对象特有处理
                    ft.show(f);
                    mCurrentFragment = f;
                    mFlagFragmentAleadyInFragments = true;
                } else {
                    ft.hide(f);
                }
            }
        }
        if (!mFlagFragmentAleadyInFragments) {// 不是同一实例才做处理
            if (mFragments == null) {
                mFragments = new ArrayList<>();
            }
            mFragments.add(fragment);
            mCurrentFragment = fragment;
            ft.add(mContentId, fragment);
            ft.show(fragment);
            fragment.setBaseWToolsFragmentManager(this);
        }
        ft.commit();
        // Passes false even when an already recorded page is shown again.
        mCurrentFragment.refurbishFragment(false);
        onPageChange(mFragments.indexOf(mCurrentFragment));
    }

    // 用户手动返回记录显示
    private void backStateFragment(WToolsFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // isBack means the target is already recorded. On the very first show mFragments is still
        // null, so that transaction gets no animation.
        if (mIsOpenAnimation && mFragments != null) {
            setAnimation(ft, fragment, mFragments.contains(fragment));
        }
        boolean mFlagFragmentAleadyInFragments = false;
        if (mFragments != null) {
            List<WToolsFragment> newFragments = new ArrayList<>();
            for (int index = 0; index < mFragments.size(); index++) {
                WToolsFragment f = mFragments.get(index);
                // Pages up to and including the target are kept, hidden or shown; pages after it
                // are removed from the container and dropped. For [A, B, C], showing A removes B
                // and C and leaves [A] at position 0.
                if (!mFlagFragmentAleadyInFragments) {
                    if (f == fragment) {// 对同一实例对象特有处理
                        ft.show(f);
                        mCurrentFragment = f;
                        mFlagFragmentAleadyInFragments = true;
                    } else {
                        ft.hide(f);
                    }
                    newFragments.add(f);
                } else {
                    ft.remove(f);
                }
            }
            mFragments = newFragments;
        }
        if (!mFlagFragmentAleadyInFragments) {// 不是同一实例才做处理
            if (mFragments == null) {
                mFragments = new ArrayList<>();
            }
            mFragments.add(fragment);
            mCurrentFragment = fragment;
            ft.add(mContentId, fragment);
            ft.show(fragment);
            fragment.setBaseWToolsFragmentManager(this);
        }
        ft.commit();
        // True tells the page it was returned to rather than newly added.
        mCurrentFragment.refurbishFragment(mFlagFragmentAleadyInFragments);
        onPageChange(mFragments.indexOf(mCurrentFragment));
    }

    // 用户手动覆盖记录显示
    private void backReplaceFragment(WToolsFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mIsOpenAnimation && mFragments != null) {
            setAnimation(ft, fragment, mFragments.contains(fragment));
        }
        boolean mFlagFragmentAleadyInFragments = false;
        if (mFragments != null) {
            for (int index = 0; index < mFragments.size(); index++) {
                WToolsFragment f = mFragments.get(index);
                // Removing at index and stepping index back keeps the loop on the next element.
                // The later pages are only dropped from the record, while the target's replace
                // clears the container.
                if (mFlagFragmentAleadyInFragments) {// 移除指定Fragment后的所有Fragment
                    mFragments.remove(index);
                    index--;
                    continue;
                }
                if (f == fragment) {// 对同一实例对象特有处理
                    // Replace removes whatever the container holds and puts the target back into
                    // it.
                    ft.replace(mContentId, f);
                    mCurrentFragment = f;
                    mFlagFragmentAleadyInFragments = true;
                }
            }
        }
        if (!mFlagFragmentAleadyInFragments) {// 不是同一实例才做处理
            if (mFragments == null) {
                mFragments = new ArrayList<>();
            }
            mFragments.add(fragment);
            mCurrentFragment = fragment;
            ft.replace(mContentId, fragment);
            fragment.setBaseWToolsFragmentManager(this);
        }
        ft.commit();
        mCurrentFragment.refurbishFragment(mFlagFragmentAleadyInFragments);
        onPageChange(mFragments.indexOf(mCurrentFragment));
    }

    private void setAnimation(FragmentTransaction ft, WToolsFragment inFragment, boolean isBack) {
        // Without an override, a back step uses the type of the page being left, which is the last
        // recorded one, and a forward step uses the incoming page's type. For example, if C was
        // shown with SLIDE_SMALL, going back to B plays anim_slide_left_small_in and
        // anim_slide_right_out.
        if (currentAnimationType == null) {
            if (isBack) {
                if (mFragments != null && mFragments.size() > 0) {
                    currentAnimationType = mFragments.get(mFragments.size() - 1).animationType;
                }
            } else {
                currentAnimationType = inFragment.animationType;
            }
        }

        if (currentAnimationType == WEnumConstants.AnimationType.BOTTOM_UP) {
            if (!isBack) {
                ft.setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_motionless_out);
            } else {
                ft.setCustomAnimations(R.anim.anim_motionless_in, R.anim.anim_bottom_out);
            }
        } else if (currentAnimationType == WEnumConstants.AnimationType.SLIDE) {
            if (!isBack) {
                ft.setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out);
            } else {
                ft.setCustomAnimations(R.anim.anim_slide_left_in, R.anim.anim_slide_right_out);
            }
        } else if (currentAnimationType == WEnumConstants.AnimationType.SLIDE_SMALL) {
            if (!isBack) {
                ft.setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_small_out);
            } else {
                ft.setCustomAnimations(R.anim.anim_slide_left_small_in, R.anim.anim_slide_right_out);
            }
        } else if (currentAnimationType == null || currentAnimationType == WEnumConstants.AnimationType.DEFAULT) {// 默认动画
            if (!isBack) {
                ft.setCustomAnimations(intoIn, intoOut);
            } else {
                ft.setCustomAnimations(backIn, backOut);
            }
        }
        // Cleared so that an override passed to showFragment or backFragment affects just one
        // transition.
        currentAnimationType = null;
    }

    private OnPageChangeListener mOnPageChangeListener;

    /**
     * 添加页面改变监听
     *
     * @param listener
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    /**
     * 页面发生切换
     */
    private void onPageChange(int position) {
        if (mOnPageChangeListener != null) {
            // The position is -1 from REPLACE mode, otherwise the current page's index in
            // mFragments.
            mOnPageChangeListener.onPageChange(position);
        }
    }

    /**
     * 页面切换监听接口
     */
    public interface OnPageChangeListener {

        /**
         * 页面发生切换
         *
         * @param position 当前页面的位置
         */
        void onPageChange(int position);
    }

}
