package com.lanrobex.office.powerpoint.ink;

import java.util.ArrayList;
import java.util.List;

/**
 * This element structures the format of traces so that each sample in the 
 * trace data can be interpreted. This is especially useful when samples are 
 * multi-channel, or when some of the channels are not continuous throughout 
 * the entire stroke.
 * 
 */
public class InkTraceFormat {
	private String id;
	private List<InkChannel> channels = new ArrayList<InkChannel>();
	private List<InkChannel> intermittentChannels = new ArrayList<InkChannel>();

	public InkTraceFormat(String id){
		this.id = id;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}
	
	/**
	 * A channel whose ID() compares == to one already held is ignored, so the first one added
	 * stays.
	 */
	public void addChannel(InkChannel channel){
		for(InkChannel c : channels){
			if(channel.ID() == c.ID())
				return;
		}
		channels.add(channel);
	}

	public List<InkChannel> Channels() {
		return channels;
	}

	/**
	 * Replaces the list as given, with no duplicate check.
	 */
	public void Channels(List<InkChannel> channels) {
		this.channels = channels;
	}

	/**
	 * Same rule as addChannel: the first intermittent channel with a given ID is kept.
	 */
	public void addIntermittentChannel(InkChannel intermittentChannel) {
		for(InkChannel c : intermittentChannels){
			if(c.ID() == intermittentChannel.ID())
				return;
		}
		intermittentChannels.add(intermittentChannel);
	}

	public List<InkChannel> IntermittentChannels() {
		return intermittentChannels;
	}

	public void IntermittentChannels(List<InkChannel> intermittentChannels) {
		this.intermittentChannels = intermittentChannels;
	}

}
