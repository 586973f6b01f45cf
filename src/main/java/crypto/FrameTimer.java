/*
 * Static frame-rate statistics fed with nanosecond timestamps. tick measures the gap from the
 * previous timestamp and keeps overall totals, a five-frame window with its slowest frame, and a
 * squared penalty for frames over 40 ms. getReport turns these into frames-per-second figures and
 * refreshes its text only when the window is full.
 */
package crypto;

public final class FrameTimer
{
	private static String report="";
	private static long last=0;
	
	private static long total_time=0;
	private static long count=0;
	
	private static long max_time=0;
	
	private static long current_total=0;
	private static long current_count=0;
	
	
	private static long spread_score_total=0;
	
	public static void tick(long time)
	{
		if(last>0)
		{
			long frame_time = time-last;
			total_time+=frame_time;
			count++;
			if(current_count==5)
			{
				current_count=0;
				current_total=0;
				max_time=0;
			}
			
			// A 55 ms frame adds (55 - 40)^2 = 225, while frames of 40 ms or less add nothing.
			long score=Math.max(0,(frame_time/1000000)-40);
			spread_score_total+=score*score;
			max_time=Math.max(max_time,frame_time);
			
			current_total+=frame_time;
			current_count++;
		}
		last=time;
	}
	public static String getReport()
	{
		if(current_count==5)
			report="m"+1000000000/max_time+",cavg"+current_count*1000000000/current_total+",AVG:"+count*1000000000/total_time+",spread:"+(spread_score_total/count);
		return report;
	}
	public static void reset()
	{
		total_time=0;
		count=0;
		
		max_time=0;
		
		current_total=0;
		current_count=0;
		
		spread_score_total=0;
		
		last=System.nanoTime();
	}

}
