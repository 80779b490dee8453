package app.mypage;

/**
 * The screen that hosts the MyPage list (MyPageFragment): MyPageAdapter's rows open their
 * destinations through it.
 */
public interface MyPageListener {
}
