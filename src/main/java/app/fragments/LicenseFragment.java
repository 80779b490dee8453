/*
 * Displays the license text as a list of paragraphs. onViewCreated parses the raw license resource
 * as XML with a Simple XML Persister into a ParagraphListModel. It stores the paragraph list in an
 * RxSingleChain together with the activity context, then hands that chain to a ParagraphAdapter
 * for the layout's list.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.ListFooterBinding2;
import app.handlers.ParagraphAdapter;
import app.handlers.UcsCredential;
import app.menu.ToolbarMode;

import com.prirenia.members.R;
import com.prirenia.members.models.common.ParagraphListModel;
import com.prirenia.members.models.common.ParagraphModel;

import credential.RxSingleChain;

import java.io.InputStream;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class LicenseFragment extends BaseFragment
{
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{
    	
        View root = inflater.inflate(R.layout.fragment_mypage_license, container, false);
        return root;
    }
    
    @Override
    public String getTitle()
	{
		return getContext().getResources().getString(R.string.mypage_setting_licence);
    }

	@Override
	public void onViewCreated(final View view, final Bundle savedInstance)
	{
		super.onViewCreated(view, savedInstance);
		List<ParagraphModel> paragraphs = null;
		ListFooterBinding2 binding = (ListFooterBinding2) DataBindingUtil.bind(getView());
		Context ctx = getActivity();
		// The chain carries both the context and the parsed paragraphs to the adapter.
		RxSingleChain settings = new RxSingleChain(9, false);
		settings.context = ctx;
		LayoutInflater.from(ctx);
		Serializer xml = new Persister();
		InputStream input = ctx.getResources().openRawResource(R.raw.license);
		try
		{
			// read throws on malformed or unreadable XML; in that case paragraphs stays null and
			// the error is only logged.
			paragraphs = xml.read(ParagraphListModel.class, input).getParagraphModelList();
		}
		catch (final Exception e)
		{
			UcsCredential.logVerbose(new Object[0]);
		}
		finally
		{
			// The resource stream is closed whether or not parsing succeeded, and any error from
			// close is ignored.
			try
			{
				input.close();
			}
			catch (final Exception ignored)
			{
			}
		}
		settings.paragraphs = paragraphs;
		// When parsing failed, no adapter is set, so the list stays empty and nothing else fails.
		if (paragraphs != null)
		{
			binding.listView.setAdapter(new ParagraphAdapter(settings));
		}
	}

	@Override
	public ToolbarMode getTopBarStyle()
	{
		return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
	}
}
